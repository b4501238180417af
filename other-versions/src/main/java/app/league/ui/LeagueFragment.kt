/*
 * Lists the leagues stored in a Firestore collection and, when the app is live, shows banner ads.
 * onCreateView sets up the list, the progress bar and the AdColony listener. onResume then
 * registers a snapshot listener that rebuilds the league list and attaches a fresh LeagueAdapter
 * on each change, and onPause removes it. Leagues are kept only if their show field is true, and
 * they end up ordered by ascending rank.
 */
package app.league.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone
import com.appodeal.ads.Appodeal
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase

import app.ui.AppConfig
import app.ui.ResourceIds

import com.renlenor.R
import com.renlenor.model.leagueModel

import java.util.ArrayList

class LeagueFragment : Fragment() {
    lateinit var analytics: FirebaseAnalytics
    lateinit var firestore: FirebaseFirestore
    /**
     * Holds the current registration from loadLeagues; onResume runs before onPause, so it is set
     * by the time onPause removes it.
     */
    private lateinit var listener: ListenerRegistration
    var leagues: ArrayList<leagueModel> = arrayListOf()
    lateinit var adapter: LeagueAdapter
    private val appodealKey = "YOUR_APPODEAL_APP_KEY"

    private val adColonyAppId = "YOUR_ADCOLONY_APP_ID"
    private val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"
    private val logTag = "AdColonyBannerDemo"
    private var adView: AdColonyAdView? = null
    /**
     * Created in onCreateView before initAds runs, since initAds passes it with !! and would throw
     * if it were still null.
     */
    private var adListener: AdColonyAdViewListener? = null
    private var adOptions: AdColonyAdOptions? = null

    private fun loadLeagues() {
        // keep a single snapshot listener across repeated resumes
        if (::listener.isInitialized) listener.remove()
        listener = firestore.collection("league")
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    // On a listen error the callback logs and returns, leaving the list and the
                    // progress bar as they were.
                    if (error != null) {
                        Log.e("TAG", "Listen failed!", error)
                        return
                    }
                    requireView().findViewById<ProgressBar>(ResourceIds.progressBar).visibility = View.GONE
                    // Each snapshot holds the whole collection, so the list is cleared and rebuilt
                    // rather than patched.
                    leagues.clear()
                    for (doc in value!!) {
                        val league = doc.toObject(leagueModel::class.java)
                        // Only a Boolean true in show keeps a league; a missing field, false or a
                        // non-Boolean value drops it.
                        if (doc.data["show"] == true) {
                            leagues.add(league)
                            // sort
                            if (leagues.size > 1)
                                leagues.sortWith(RankComparator())
                            leagues.reverse()
                        }
                    }
                    // A new adapter is attached on every snapshot, so the RecyclerView redraws the
                    // whole list each time.
                    adapter = LeagueAdapter(leagues, requireActivity())
                    requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = adapter
                }

            })
    }

    private fun initAds() {
        // Sets the banner view before Appodeal is initialized and asked to show.
        Appodeal.setBannerViewId(R.id.appodeal_banner_bottom);
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(
            requireActivity(),
            appodealKey,
            4
        )
        Appodeal.show(requireActivity(), 64);

        // Requests one AdColony banner in the configured zone; a filled request arrives at
        // adListener.onRequestFilled.
        adOptions = AdColonyAdOptions()
        AdColony.requestAdView(adColonyZoneId, adListener!!,
            AdColonyAdSize.BANNER, adOptions)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_league, container, false)

        analytics = Firebase.analytics
        firestore = FirebaseFirestore.getInstance()

        // Rows keep a fixed size, and the default vertical LinearLayoutManager stacks them.
        view.findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = layoutManager

        // Stays shown until the first successful snapshot in loadLeagues hides it.
        view.findViewById<ProgressBar>(ResourceIds.progressBar).visibility = View.VISIBLE

        val adOptions = AdColonyAppOptions()
        // AdColony is configured on every view creation, before any banner request in initAds.
        AdColony.configure(activity, adOptions, adColonyAppId, adColonyZoneId)
        adListener = object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                Log.d(logTag, "onRequestFilled")
                // Adds the filled banner to the ad container in this fragment's view.
                requireView().findViewById<RelativeLayout>(ResourceIds.adContainer).addView(adColonyAdView)
                adView = adColonyAdView
            }

            override fun onOpened(ad: AdColonyAdView) {
                super.onOpened(ad)
                Log.d(logTag, "onOpened")
            }

            override fun onClicked(ad: AdColonyAdView) {
                super.onClicked(ad)
                Log.d(logTag, "onClicked")
            }

            override fun onRequestNotFilled(zone: AdColonyZone) {
                super.onRequestNotFilled(zone)
                Log.d(logTag, "onRequestNotFilled")
            }

            override fun onClosed(ad: AdColonyAdView) {
                super.onClosed(ad)
                Log.d(logTag, "onClosed")
            }

            override fun onLeftApplication(ad: AdColonyAdView) {
                super.onLeftApplication(ad)
                Log.d(logTag, "onLeftApplication")
            }
        }

        // Ads are set up only when AppConfig.isLive is true; otherwise the listener is built but
        // no request is made.
        if (AppConfig.isLive)
            initAds()

        return view
    }

    override fun onPause() {
        super.onPause()
        // Stops the Firestore snapshot listener registered in loadLeagues before the view can go;
        // onResume registers it again.
        listener.remove()
    }

    override fun onResume() {
        super.onResume()
        loadLeagues()
    }
}
