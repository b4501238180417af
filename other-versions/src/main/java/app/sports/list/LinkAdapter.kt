/*
 * Shows a list of stream links, each row a name and an availability label, and opens a tapped link
 * either at once or after an interstitial ad. Binding a row also starts the ad library and
 * registers callbacks that set adShown when an interstitial loads and clear it on close, load
 * failure or expiry. A tap on an available link reads that flag: when set, openLinkAfterAd swaps
 * in callbacks that launch the link once the ad closes or fails to show; otherwise the link
 * launches straight away. Where it goes depends on sportName and the URL prefix: watch-page links
 * go out through ACTION_VIEW, others to an in-app player activity.
 */
package app.sports.list

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.renlenor.R
import com.renlenor.cricket.SimpleVideoViewActivity
import com.renlenor.cricket.Video
import com.renlenor.football.LinkActivity
import com.renlenor.model.linkModel

import java.util.ArrayList

/**
 * Click handlers and ad callbacks index links by the position captured at bind time, so they rely
 * on the list keeping the same order and size after binding.
 */
class LinkAdapter(
    private val push: String,
    val sportName: String,
    val links: ArrayList<linkModel>,
    val lineup: String,
    val activity: LinkActivity
) : RecyclerView.Adapter<LinkAdapter.LinkViewHolder>() {

    /**
     * Set by the onInterstitialLoaded callbacks; cleared on close, load failure, expiry and right
     * after a show is requested. It decides whether a tap goes through the ad.
     */
    private var adShown: Boolean = false
    private val appKey = "YOUR_APPODEAL_APP_KEY"

    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView = itemView.findViewById<TextView>(R.id.name_tv)
        var cardView = itemView.findViewById<CardView>(R.id.cardview)
        var statusView = itemView.findViewById<TextView>(R.id.status)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        val mView = LayoutInflater.from(activity).inflate(R.layout.rcv_item_link, parent, false)
        return LinkViewHolder(mView)
    }

    override fun onBindViewHolder(holder: LinkViewHolder, i: Int) {

        holder.nameView.text = links[i].name

            holder.cardView.setOnClickListener {

                // The lambda keeps the position i of this bind, not the holder's later position.
                onItemClick(i,it)
            }
        // A recycled row is cleared, so only an unavailable link shows status text.
        if (links[i].show!="true"){
            holder.statusView.text = "Not Available"
        } else {
            holder.statusView.text = ""
        }

        // Runs on every bind, so initialization and callback registration repeat for each row
        // shown, and setAdCallbacks replaces any callbacks set earlier by openLinkAfterAd.
        initAds()
        setAdCallbacks()
    }

    fun initAds(){
        // Asks the library for real ads rather than test ads.
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(activity, appKey, Appodeal.INTERSTITIAL)
    }


    /**
     * A row whose show is exactly "true" either goes through the ad or opens at once; any other
     * value, null included, only shows a toast.
     */
    private fun onItemClick(i: Int, it: View) {
        if (links[i].show =="true"){
            // With an ad ready, the link opens from the close (or show failure) callback after the
            // ad instead of right away.
            if(adShown){
                // The callbacks are in place before show, which may fail at once.
                openLinkAfterAd(i)
                Appodeal.show(activity, Appodeal.INTERSTITIAL)
                // Cleared at once, so a further tap before another ad loads opens its link
                // directly.
                adShown = false
            }else{
                // Football links that are not watch pages go to SimpleVideoViewActivity with the
                // lineup; other sports go to Video without it; watch-page links open through
                // ACTION_VIEW for either.
                if(sportName == "Football") {
                    // link!! throws if the item has no link.
                    if (links[i].link!!.startsWith("https://www.youtube.com/watch")) {

                        val callVideoPlay = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(links[i].link)
                        )
                        activity.startActivity(callVideoPlay)


                    } else {
                        val intent = Intent(activity, SimpleVideoViewActivity::class.java)

                        intent.putExtra("url", links[i].link)
                        // The lineup is put under the key "linup", which the receiving activity
                        // has to use to read it.
                        intent.putExtra("linup", lineup)
                        activity.startActivity(intent)
                    }
                }else{
                    if (links[i].link!!.startsWith("https://www.youtube.com/watch")) {

                        val callVideoPlay = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(links[i].link)
                        )
                        activity.startActivity(callVideoPlay)


                    } else {
                        val intent = Intent(activity, Video::class.java)

                        intent.putExtra("url", links[i].link)

                        activity.startActivity(intent)
                    }
                }
            }
        }else {
            Toast.makeText(activity, "Link not available now", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The callbacks installed on each bind only track adShown; they open nothing when an ad
     * closes.
     */
    fun setAdCallbacks(){
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks{
            override fun onInterstitialClosed() {
                adShown = false
            }

            override fun onInterstitialLoaded(isPrecache: Boolean) {
                adShown = true

            }
            override fun onInterstitialFailedToLoad() {
                adShown = false

            }
            override fun onInterstitialShown() {

            }
            override fun onInterstitialClicked() {

            }
            override fun onInterstitialShowFailed() {

            }
            override fun onInterstitialExpired() {
                adShown = false

            }

        })
    }

    // Opens the link once the interstitial shown before it is closed, or could not be shown.
    fun openLinkAfterAd(i: Int){
        // Registers callbacks that open link i when the interstitial closes or fails to show. The
        // ready flag is kept in step as in setAdCallbacks.
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks{
            // Repeats the routing of onItemClick's direct path for the position i fixed when the
            // tap was handled.
            override fun onInterstitialClosed() {
                adShown = false
                if(sportName == "Football") {
                    if (links[i].link!!.startsWith("https://www.youtube.com/watch")) {

                        val callVideoPlay = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(links[i].link)
                        )
                        activity.startActivity(callVideoPlay)


                    } else {
                        val intent = Intent(activity, SimpleVideoViewActivity::class.java)

                        intent.putExtra("url", links[i].link)
                        intent.putExtra("linup", lineup)
                        activity.startActivity(intent)
                    }
                }else{
                    if (links[i].link!!.startsWith("https://www.youtube.com/watch")) {

                        val callVideoPlay = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(links[i].link)
                        )
                        activity.startActivity(callVideoPlay)


                    } else {
                        val intent = Intent(activity, Video::class.java)

                        intent.putExtra("url", links[i].link)

                        activity.startActivity(intent)
                    }
                }
            }
            override fun onInterstitialShown() {

            }
            // An ad that could not be shown never closes, so the link opens at once.
            override fun onInterstitialShowFailed() {
                onInterstitialClosed()
            }
            override fun onInterstitialLoaded(isPrecache: Boolean) {
                adShown = true

            }
            override fun onInterstitialClicked() {

            }

            override fun onInterstitialExpired() {
                adShown = false

            }

            override fun onInterstitialFailedToLoad() {
                adShown = false

            }

        })

    }

    /**
     * One row per link; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return links.size
    }

}
