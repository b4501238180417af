/*
 * Shows TV channels in a two-column grid. onCreate hands an anonymous callback object to the
 * chained firestore a calls with "TV". Each time that callback's a method runs, it rebuilds
 * tvChannels from documents whose "show" entry is the string "true" and orders them by rank. It
 * then sets a fresh TvAdapter, or hides the list when no channel passes. TvAdapter binds each
 * channel's name and image, and a tap opens the Video activity with the channel's link. initAds
 * runs only in live builds and shows an Appodeal banner and the AdColony banner, using the
 * listener built in onCreate. onDestroy removes listenerRegistration.
 */
package com.renlenor.sidebar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.video.AppConfig

import c.f.a.b_2
import c.j.e.v.j
import c.j.e.v.l
import c.j.e.v.q
import c.j.e.v.v

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.renlenor.R
import com.renlenor.cricket.Video
import com.livesports.model.tvModel

class LiveTvActivity : AppCompatActivity() {
    var firestore: FirebaseFirestore? = null
    var listenerRegistration: q? = null
    /**
     * Cleared and refilled on every callback and shared by reference with each TvAdapter, whose
     * item count and click handlers read it as it is at that moment.
     */
    val tvChannels = ArrayList<tvModel>()
    lateinit var adapter: TvAdapter
    lateinit var analytics : FirebaseAnalytics
    /**
     * Holds the AdColony banner once a request is filled and the banner has been added to
     * addLayout.
     */
    private var adView: AdColonyAdView? = null
    var adListener: AdColonyAdViewListener? = null
    var adOptions: AdColonyAdOptions? = null
    val appKey = "YOUR_APPODEAL_APP_KEY"
    val adColonyAppId = "YOUR_ADCOLONY_APP_ID"
    val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"
    private val logTag = "AdColonyBannerDemo"       // Create a string identifier for all logging for this demo.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_list)
        findViewById<TextView>(R.id.txtHeading).setText("Live Tv")
        findViewById<LinearLayout>(R.id.backbtn).setOnClickListener { closeActivity(this@LiveTvActivity, it) }
        analytics = Firebase.analytics
        firestore = FirebaseFirestore.e()
        // Registered once in onCreate, not on resume; onDestroy is the only place it is removed.
        listenerRegistration = firestore!!.a("TV")
            .a(object : j<v> {


                override fun a(value: v?, error: l?) {
                    // On error nothing changes: the progress bar stays visible and tvChannels
                    // keeps its previous contents.
                    if (error != null) {
                        Log.e("TAG", "Listen failed!", error)
                        return
                    }
                    findViewById<ProgressBar>(R.id.progressBarLinkList).setVisibility(View.GONE)
                    tvChannels.clear()
                    for (doc in value!!) {
                        val tv: tvModel = doc.e(tvModel::class.java)
                        // Only an entry equal to the String "true" passes; a Boolean true or a
                        // missing entry leaves the channel out.
                        if (doc.a().get("show") == "true") {
                            tvChannels.add(tv)

                        }
                    }

                    // With no channel passing the filter, the RecyclerView is hidden and no
                    // adapter is set, so any earlier adapter stays attached to the hidden view
                    // while the shared list it reads is now empty.
                    if(tvChannels.size!=0){
                        findViewById<RecyclerView>(R.id.rcvLinkList).setVisibility(View.VISIBLE)

                        // Sorting by rank descending and then reversing gives ascending rank, with
                        // equal ranks in reverse of document order: documents A, B, C with ranks
                        // 2, 1, 1 end as C, B, A.
                        tvChannels.sortByDescending { it.rank }
                        tvChannels.reverse()
                        findViewById<RecyclerView>(R.id.rcvLinkList).setHasFixedSize(true)
                        // A new two-column grid layout manager and a new adapter are installed on
                        // every non-empty callback, replacing the previous ones.
                        val layoutManager = GridLayoutManager(applicationContext, 2)

                        findViewById<RecyclerView>(R.id.rcvLinkList).setLayoutManager(layoutManager)
                        adapter = TvAdapter(tvChannels,this@LiveTvActivity)
                        findViewById<RecyclerView>(R.id.rcvLinkList).setAdapter(adapter)

                    }else{
                        findViewById<RecyclerView>(R.id.rcvLinkList).setVisibility(View.GONE)

                    }
                }
            })

        // AdColony is configured on every create, live or not. adListener below must be assigned
        // before initAds, which passes it to requestAdView with !!.
        AdColony.configure(this, AdColonyAppOptions(), adColonyAppId, adColonyZoneId)
        adListener = object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                Log.d(logTag, "onRequestFilled")
                findViewById<RelativeLayout>(R.id.addLayout).addView(adColonyAdView)
                adView = adColonyAdView

            }
            override fun onRequestNotFilled(zone: AdColonyZone) {
                super.onRequestNotFilled(zone)
                Log.d(logTag, "onRequestNotFilled")
            }

            override fun onOpened(ad: AdColonyAdView) {
                super.onOpened(ad)
                Log.d(logTag, "onOpened")
            }

            override fun onClosed(ad: AdColonyAdView) {
                super.onClosed(ad)
                Log.d(logTag, "onClosed")
            }

            override fun onClicked(ad: AdColonyAdView) {
                super.onClicked(ad)
                Log.d(logTag, "onClicked")
            }

            override fun onLeftApplication(ad: AdColonyAdView) {
                super.onLeftApplication(ad)
                Log.d(logTag, "onLeftApplication")
            }


        }
        if (AppConfig.isLive) initAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the snapshot listener registered in onCreate.
        listenerRegistration?.remove()
    }

    fun initAds() {
        // The banner view id is set before initialize and show so the Appodeal banner lands in
        // appodeal_banner_top, which is then made visible.
        Appodeal.setBannerViewId(R.id.appodeal_banner_top)
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(this, appKey, Appodeal.BANNER)
        Appodeal.show(this, Appodeal.BANNER_VIEW)
        findViewById<BannerView>(R.id.appodeal_banner_top).setVisibility(View.VISIBLE)


        adOptions = AdColonyAdOptions()
        AdColony.requestAdView(adColonyZoneId, adListener!!, AdColonyAdSize.BANNER, adOptions)
    }

    /**
     * Binds rows from the list it was given, which is the activity's own tvChannels. itemActivity
     * is used both for inflating rows and for starting Video.
     */
    class TvAdapter(val list: ArrayList<tvModel>, val itemActivity: LiveTvActivity) :
        RecyclerView.Adapter<TvAdapter.TvViewHolder>() {


        inner class TvViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            /**
             * Each holder looks up its card, name and image views once, when the row is created,
             * and the getters return those stored views.
             */
            private val cardView = itemView.findViewById<CardView>(R.id.cardTv)

            fun getCardView(): CardView {

                return cardView

            }
            private val nameText = itemView.findViewById<TextView>(R.id.txtTvName)

            fun getNameText(): TextView {

                return nameText

            }

            private val imageView = itemView.findViewById<ImageView>(R.id.imgTv)

            fun getImageView(): ImageView {

                return imageView

            }

        }

        override fun onBindViewHolder(holder: TvViewHolder, position: Int) {

            holder.getNameText().setText(list[position].name)
            b_2.u(itemActivity)
                .p(list[position].img)
                .w0(holder.getImageView())
            // The click lambda reads list[position] when tapped, not when bound, so it opens
            // whatever channel the shared list holds at that index at tap time. That channel's
            // link is passed to Video as the "url" extra.
            holder.getCardView().setOnClickListener {
                val intent = Intent(itemActivity, Video::class.java)
                intent.putExtra("url", list[position].link)
                itemActivity.startActivity(intent);
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvViewHolder {

            // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
            // parent is still passed so the row's layout params are built for it.
            val itemView = LayoutInflater.from(itemActivity).inflate(
                R.layout.rcv_item_tv,
                parent, false
            )
            return TvViewHolder(
                itemView
            )

        }

        /**
         * Reads the shared list's current size, so the count follows tvChannels as the callback
         * refills it.
         */
        override fun getItemCount(): Int {

            return list.size

        }


    }



    companion object {

        /**
         * Finishes the activity passed as view; the back button in onCreate calls it with this
         * activity.
         */
        fun closeActivity(view: LiveTvActivity, view1: View?) {
            view.finish()
        }
    }


}
