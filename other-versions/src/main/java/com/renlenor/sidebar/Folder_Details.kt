/*
 * Shows the videos of one album. The album name comes from the launching intent, and matching
 * entries are copied from the shared LocalVideos.videos list into this activity's own list, which
 * backs a vertical RecyclerView through VideoAdapter. AdColony is configured and its banner
 * listener is built on every launch. Banners from Appodeal and AdColony are requested through
 * showBannerAds only when AppConfig.isLive is true, and that method needs the listener to exist
 * first.
 */
package com.renlenor.sidebar

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.ui.VideoAdapter
import app.video.AppConfig
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.renlenor.R
import com.renlenor.modal.ModelVideo

class Folder_Details : AppCompatActivity() {
    var adView: AdColonyAdView? = null
    var adListener: AdColonyAdViewListener? = null
    var adOptions: AdColonyAdOptions? = null
    private var adapter: VideoAdapter? = null
    var videos = arrayListOf<ModelVideo>()
    var albumName: String? = null
    private val appodealAppKey = "YOUR_APPODEAL_APP_KEY"
    private val adColonyAppId = "YOUR_ADCOLONY_APP_ID"
    private val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"
    private val logTag: String = "AdColonyBannerDemo"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_list)

        // The launching intent must carry an "albumName" string; otherwise getStringExtra gives
        // null and the !! throws inside onCreate.
        albumName = intent.getStringExtra("albumName")!!

        findViewById<TextView>(R.id.f_title_all_vids).text = albumName

        //video listing
        videos.clear()
        val size=LocalVideos.videos.size
        // insert position for the next video of this album
        var index = 0
        if (size>0)
            // Keeps entries whose album equals albumName exactly, in their LocalVideos.videos
            // order: with A (album x), B (album y), C (album x) and albumName x, the list becomes
            // A, C. If nothing matches, no adapter is ever set and the list shows nothing.
            for (i in 0..LocalVideos.videos.size - 1) {
                if (albumName == LocalVideos.videos[i].album) {
                    videos!!.add(index,LocalVideos.videos[i])
                    index++
                    val linkedHashSet = LinkedHashSet<ModelVideo>()
                    linkedHashSet.addAll(videos!!)
                    videos.clear()
                    videos.addAll(linkedHashSet)
                    if (videos.size>=1) {
                        // The adapter and layout manager are replaced on every match and all wrap
                        // the same videos list; the pair made for the last match stays attached.
                        adapter = VideoAdapter(this, videos)
                        findViewById<RecyclerView>(R.id.video_list)!!.apply {
                            adapter = this@Folder_Details.adapter
                            layoutManager = LinearLayoutManager(this@Folder_Details, LinearLayoutManager.VERTICAL, false )
                        }
                    }
                }

            }
        findViewById<LinearLayout>(R.id.video_all_of_go_back).setOnClickListener {
            finish()
        }



        //-----AdColony banner
       AdColony.configure(this, AdColonyAppOptions(), adColonyAppId, adColonyZoneId)

        // Must be assigned before showBannerAds runs, since that method passes adListener with !!.
        // A filled banner is added to adLayout and kept in adView; the other callbacks only log.
        adListener = object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                Log.d(logTag, "onRequestFilled")

                val layout = findViewById<RelativeLayout>(R.id.adLayout)
                layout.addView(adColonyAdView)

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
            override fun onLeftApplication(ad: AdColonyAdView) {
                super.onLeftApplication(ad)
                Log.d(logTag, "onLeftApplication")
            }
            override fun onClicked(ad: AdColonyAdView) {
                super.onClicked(ad)
                Log.d(logTag, "onClicked")
            }

        }

        //-----banners are only shown in live builds
        if (AppConfig.isLive)
            showBannerAds()

    }

    /**
     * Only safe after onCreate has set adListener. Sets up and shows the Appodeal banner on
     * appodeal_banner_top and makes it visible, then asks AdColony for a banner-sized ad whose
     * result reaches adListener.
     */
    fun showBannerAds() {
        Appodeal.setBannerViewId(R.id.appodeal_banner_top)
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(this, appodealAppKey, Appodeal.BANNER)
        Appodeal.show(this, Appodeal.BANNER_VIEW)
        findViewById<BannerView>(R.id.appodeal_banner_top).visibility =
            View.VISIBLE
        adOptions = AdColonyAdOptions()
        AdColony.requestAdView(adColonyZoneId, adListener!!, AdColonyAdSize.BANNER, adOptions)
    }

}
