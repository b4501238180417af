/*
 * Lists highlight videos read live from Firestore, with each row showing a title and an embedded
 * YouTube player. onCreate gets the Firestore instance, and loadVideos then registers a snapshot
 * listener whose registration onDestroy removes. Every snapshot without error rebuilds the videos
 * list, filters and orders it, and attaches a fresh nested VideoAdapter. The AdColony listener is
 * built next, and banners are requested through showBannerAds only when AppConfig.isLive is true.
 */
package com.renlenor.sidebar

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.AppConfig
import c.q.a.i.a.g.a_2
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.renlenor.R
import com.livesports.model.ytModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class Highlights : AppCompatActivity() {
    var firestore: FirebaseFirestore? = null
    lateinit var adapter: VideoAdapter
    var videos = arrayListOf<ytModel>()
    private var listenerRegistration: ListenerRegistration? = null
    var adView: AdColonyAdView? = null
    var adListener: AdColonyAdViewListener? = null
    var adOptions: AdColonyAdOptions? = null
    private val appodealAppKey = "YOUR_APPODEAL_APP_KEY"
    private val adColonyAppId = "YOUR_ADCOLONY_APP_ID"
    private val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"
    private val logTag: String = "AdColonyBannerDemo"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_list)
        // Must be set before loadVideos, which reads firestore with !!.
        firestore = FirebaseFirestore.getInstance()
        loadVideos()

        // Shown here and hidden only by the first snapshot that arrives without error, so a failed
        // listen leaves it visible.
        findViewById<ProgressBar>(R.id.f_progress).visibility = View.VISIBLE
        findViewById<TextView>(R.id.f_title_all_vids).text = "Highlights"
        findViewById<LinearLayout>(R.id.video_all_of_go_back).setOnClickListener {
            finish()
        }

        //-----AdColony banner

        com.adcolony.sdk.AdColony.configure(this, AdColonyAppOptions(), adColonyAppId, adColonyZoneId)

        // Assigned before showBannerAds, which passes it with !!. A filled banner goes into
        // adLayout and is kept in adView; the other callbacks only log.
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

    override fun onDestroy() {
        super.onDestroy()
        // Stops the snapshot listener registered in loadVideos.
        listenerRegistration?.remove()
    }

    fun loadVideos() {
        listenerRegistration =firestore!!.a("Youtube").addSnapshotListener(object : EventListener<QuerySnapshot?> {
            override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
                // On error the snapshot is skipped, and the current list and adapter stay as they
                // were.
                if (error != null) {
                    Log.e("TAG", "Listen failed!", error)
                    return
                }


                findViewById<ProgressBar>(R.id.f_progress).visibility = View.GONE
                // Each snapshot replaces the whole list rather than merging changes into it.
                videos.clear()

                // With no error, value is taken as non-null, and the !! throws otherwise.
                for (doc: QueryDocumentSnapshot in value!!) {

                    val video: ytModel = doc.toObject(ytModel::class.java)
                    video.push = doc.c()
                    // Only documents whose "show" field equals the string "true" are listed. A
                    // missing field or any other value, including a non-string one, excludes the
                    // document.
                    if (doc.data.get("show") == "true")
                        videos.add(video)

                }
                // sorted by rank descending, then reversed into ascending order
                videos.sortByDescending { it.rank }
                // Ranks 3, 1, 2 become 3, 2, 1 and then 1, 2, 3. The descending sort is stable and
                // the reverse flips it, so items with equal rank end up opposite to their snapshot
                // order.
                videos.reverse()
                findViewById<RecyclerView>(R.id.video_list).setHasFixedSize(true)
                val layoutManager = GridLayoutManager(this@Highlights,1)
                findViewById<RecyclerView>(R.id.video_list).layoutManager = layoutManager
                // A new adapter and layout manager are attached on every snapshot. The adapter
                // inflates rows with the application context.
                adapter = VideoAdapter(videos, this@Highlights.applicationContext)
                findViewById<RecyclerView>(R.id.video_list).adapter = adapter
            }
        })
    }


    /**
     * Binds ytModel entries to rcv_item_yt rows, showing each entry's name and driving one YouTube
     * player per row.
     */
    class VideoAdapter(val list: ArrayList<ytModel>, val itemActivity: Context) :
        RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {



        inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView>(R.id.ytTitle)
            val playerView = itemView.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
            // Id of the row's current video, and the row's player once it is ready.
            var videoId: String? = null
            var youTubePlayer: YouTubePlayer? = null

            init {
                // One listener per row: it loads whatever video the row holds when the player
                // gets ready.
                playerView.j(object : a_2() {
                    override fun f(youTubePlayer: YouTubePlayer) {
                        this@VideoViewHolder.youTubePlayer = youTubePlayer
                        // Relies on onBindViewHolder having set videoId before this callback runs;
                        // if it is still null, the !! throws.
                        youTubePlayer.d(videoId!!, 0f)
                        youTubePlayer.pause()
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            val view = LayoutInflater.from(itemActivity).inflate(R.layout.rcv_item_yt, parent, false)
            return VideoViewHolder(view)
        }

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {

            holder.titleView.text = list[position].name

            // Stored for the init callback in case this row's player is not ready yet. Each
            // entry's id must be non-null, as the !! below requires.
            holder.videoId = list[position].id
            // A player already ready loads the rebound row's video here.
            holder.youTubePlayer?.let {
                it.d(list[position].id!!, 0f)
                it.pause()
            }


        }

        override fun getItemCount(): Int = list.size
    }

    /**
     * Only safe after onCreate has set adListener. Sets up and shows the Appodeal banner on
     * appodeal_banner_top and makes it visible, then requests a banner-sized AdColony ad whose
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
