/*
 * Lets the user type a stream URL and opens the Video activity with it under the "url" extra, and
 * has a back button that finishes the screen. onCreate configures AdColony, builds the banner
 * listener and then calls initAds, which starts Appodeal and requests an AdColony banner. The
 * listener must exist before initAds runs, because initAds dereferences it with !!. Unlike
 * LocalVideos, ads are started on every creation, with no live-build check.
 */
package com.renlenor.sidebar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import core.common.ResourceIds
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone
import com.appodeal.ads.Appodeal
import com.renlenor.R
import com.renlenor.cricket.Video

class StreamActivity : AppCompatActivity() {
    /** Ad module tag and view */
    private var adView: AdColonyAdView? = null
    /**
     * Set in onCreate before initAds; a filled banner is added to the ad container.
     */
    private var adViewListener: AdColonyAdViewListener? = null
    private final val appodealKey = "YOUR_APPODEAL_APP_KEY"
    private final val adColonyAppId = "YOUR_ADCOLONY_APP_ID"
    private final val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"
    private final val tag = "AdColonyBannerDemo"
    private var adOptions: AdColonyAdOptions? = null

    /** Function operates when this activity is created. The views are initialized and the
     * button listeners are attached. @param savedInstanceState is the previous saved state.
     *
     * @return unit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream)
        findViewById<LinearLayout>(ResourceIds.backButton).setOnClickListener { finish() }
        // Opens the media player with the entered url
        findViewById<Button>(ResourceIds.playButton).setOnClickListener {
            val intent = Intent(applicationContext, Video::class.java)
            // The text is sent as typed, with no trimming or validation, so an empty field passes
            // an empty string.
            intent.putExtra("url", findViewById<EditText>(ResourceIds.urlInput).text.toString())
            startActivity(intent)
        }
        // Configured with the same zone id that is later passed to requestAdView.
        AdColony.configure(
            this,
            AdColonyAppOptions(),
            adColonyAppId,
            adColonyZoneId
        )
        adViewListener = object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                Log.d(tag, "onRequestFilled")
                // Runs after the request in initAds is filled; the banner shows only once it is
                // added to the container.
                findViewById<RelativeLayout>(ResourceIds.adContainer).addView(adColonyAdView)
                adView = adColonyAdView
            }
            // On no fill the listener only logs, and the container stays empty.
            override fun onRequestNotFilled(zone: AdColonyZone) {
                super.onRequestNotFilled(zone)
                Log.d(tag, "onRequestNotFilled")
            }
            override fun onOpened(ad: AdColonyAdView) {
                super.onOpened(ad)
                Log.d(tag, "onOpened")
            }
            override fun onClicked(ad: AdColonyAdView) {
                super.onClicked(ad)
                Log.d(tag, "onClicked")
            }
            override fun onLeftApplication(ad: AdColonyAdView) {
                super.onLeftApplication(ad)
                Log.d(tag, "onLeftApplication")
            }
            override fun onClosed(ad: AdColonyAdView) {
                super.onClosed(ad)
                Log.d(tag, "onClosed")
            }
        }
        // Must stay after the listener assignment above, because initAds dereferences
        // adViewListener with !!.
        initAds()
    }

    /** Function initializes the ads. */
    fun initAds() {
        // The top banner view is registered with Appodeal before initialisation and the show
        // calls.
        Appodeal.setBannerViewId(R.id.appodeal_banner_top)
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(this, appodealKey, 7)
        Appodeal.show(this, 64)
        Appodeal.show(this, 3)
        adOptions = AdColonyAdOptions()
        // The result is delivered to adViewListener rather than returned, and each call gets a
        // fresh AdColonyAdOptions.
        AdColony.requestAdView(
            adColonyZoneId,
            adViewListener!!,
            AdColonyAdSize.BANNER,
            adOptions
        )
    }
}
