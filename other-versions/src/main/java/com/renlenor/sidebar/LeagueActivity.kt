/*
 * Shows a list of leagues. On each resume, loadLeagues hands an anonymous callback object to the
 * chained firestore a calls with "league". Each time that callback's a method runs, it rebuilds
 * leagues from the documents whose "show" entry is true, orders them by rank and installs a fresh
 * SidebarLeagueAdapter on rcvLinkList. onCreate wires the list, heading, back button and the
 * AdColony banner listener. Only when AppConfig.isLive does initAds show an Appodeal banner and
 * request the AdColony banner. listenerRegistration is the state shared by loadLeagues and
 * onDestroy, which removes it.
 */
package com.renlenor.sidebar

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.video.AppConfig
import app.video.ui.SidebarLeagueAdapter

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
import com.renlenor.model.leagueModel

class LeagueActivity : AppCompatActivity() {

    /**
     * Rebuilt in place on every callback and handed by reference to each new SidebarLeagueAdapter,
     * so the adapter and the activity read the same list.
     */
    val leagues = ArrayList<leagueModel>()
    lateinit var adapter: SidebarLeagueAdapter
    var firestore: FirebaseFirestore? = null
    /**
     * Set by loadLeagues, replaced on each resume and removed in onDestroy, so it must be non-null
     * by the time the activity is destroyed.
     */
    var listenerRegistration: q? = null
    lateinit var analytics : FirebaseAnalytics
    /**
     * Holds the AdColony banner once a request is filled; the same view is added to addLayout at
     * that moment.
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
        analytics = Firebase.analytics
        firestore = FirebaseFirestore.e()
        // The RecyclerView's size flag and layout manager are set once here; loadLeagues only
        // swaps adapters on it.
        findViewById<RecyclerView>(R.id.rcvLinkList).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.rcvLinkList).setLayoutManager(layoutManager)
        findViewById<ProgressBar>(R.id.progressBarLinkList).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.txtHeading).setText("League")
        findViewById<LinearLayout>(R.id.backbtn).setOnClickListener { closeActivity(it) }

        // AdColony is configured on every create, even when AppConfig.isLive is false and no
        // banner is requested. adListener below must be assigned before initAds runs, because
        // initAds passes it to requestAdView with !!.
        AdColony.configure(this, AdColonyAppOptions(), adColonyAppId, adColonyZoneId)
        adListener = object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                Log.d(logTag, "onRequestFilled")
                // A filled banner is attached to the addLayout container; unfilled requests are
                // only logged and leave that container empty.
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

        // Without AppConfig.isLive the list still loads, but neither the Appodeal nor the AdColony
        // banner is set up.
        if (AppConfig.isLive) initAds()

    }

    fun initAds() {
        // The banner view id is set before initialize and show so Appodeal places its banner in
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
    override fun onDestroy() {
        super.onDestroy()
        // Relies on onResume having called loadLeagues at least once; if listenerRegistration were
        // still null, !! would throw here.
        listenerRegistration!!.remove()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen calls loadLeagues again, which
        // removes the previous listener and replaces listenerRegistration.
        loadLeagues()
    }

    fun loadLeagues() {
        // keep a single snapshot listener across repeated resumes
        listenerRegistration?.remove()
        listenerRegistration = firestore!!.a("league")
            .a(object : j<v> {

                override fun a(value: v?, error: l?) {
                    // On error the callback returns before the progress bar is hidden, so the
                    // spinner stays up and leagues keeps its previous contents.
                    if (error != null) {
                        Log.e("TAG", "Listen failed!", error)
                        return
                    }
                    findViewById<ProgressBar>(R.id.progressBarLinkList).setVisibility(View.GONE)
                    leagues.clear()
                    for (doc in value!!) {
                        val league: leagueModel = doc.e(leagueModel::class.java)
                        // Only an entry equal to the Boolean true passes; a String "true" or a
                        // missing entry leaves the league out.
                        if (doc.a().get("show") == true) {
                            leagues.add(league)

                            // After each added league the whole list is sorted by rank descending
                            // and then reversed, which leaves it in ascending rank order: ranks 3,
                            // 1, 2 become 3, 2, 1 and then 1, 2, 3.
                            leagues.sortByDescending { it.rank }
                            leagues.reverse()
                        }
                    }
                    // A new adapter is created and set on every callback, so the RecyclerView
                    // redraws from the filtered list, including when that list is empty.
                    adapter = SidebarLeagueAdapter(leagues,this@LeagueActivity )
                    findViewById<RecyclerView>(R.id.rcvLinkList).setAdapter(adapter)
                }
            })

    }

    fun closeActivity(view: View?) {
        finish()
    }


}
