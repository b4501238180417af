/*
 * Lists the device's video albums. loadLocalVideos reads every video with a non-null album from
 * MediaStore, newest first, into the shared allVideos list, and records the first video seen for
 * each album in uniqueVideos. onCreate then counts the matching entries in allVideos for each of
 * those albums, builds one ModelFolder per album and hands the list to FolderAdapter, whose rows
 * open Folder_Details with the album name. allVideos lives in the companion object, so getVideos
 * exposes the same list to other screens, and onCreate clears it before reloading. AdColony is
 * configured on every creation, but banners are requested only when AppConfig.isLive is set.
 */
package com.renlenor.sidebar

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.common.AppConfig
import core.common.ResourceIds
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
import com.renlenor.modal.ModelFolder
import java.util.Locale

/**
 * This code is the Activity responsible for listing the folders of the
 * locally stored videos in the device. Fetches the list of videos
 * from the device using the [MediaStore] class and groups them by album.
 */
class LocalVideos : AppCompatActivity() {
    /**
     * Holds the banner delivered by onRequestFilled; stays null if no request is ever filled.
     */
    private var adView: AdColonyAdView? = null
    /**
     * Assigned in onCreate and dereferenced with !! in initAds, so initAds must not run before
     * onCreate sets it.
     */
    private var adViewListener: AdColonyAdViewListener? = null
    // First video found for each album
    private var uniqueVideos = ArrayList<ModelVideo>()
    /**
     * One ModelFolder per entry of uniqueVideos, in the same order; rebuilt from empty on each
     * onCreate.
     */
    private var albumList = ArrayList<ModelFolder>()
    /**
     * Assigned only inside the album loop, so it stays uninitialised when no video with an album
     * was found.
     */
    lateinit var adapter: FolderAdapter
    /**
     * Album names already met while loading, used to detect the first video of each album; grows
     * in step with uniqueVideos.
     */
    private var albumNames = arrayListOf<String>()
    /**
     * Scratch list reused for every album during grouping; after the loop it holds only the last
     * album's videos.
     */
    private var albumVideos = ArrayList<ModelVideo>()
    // Ad variables
    private final val appodealKey = "YOUR_APPODEAL_APP_KEY"
    private final val adColonyAppId = "YOUR_ADCOLONY_APP_ID"
    private final val adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"
    /**
     * Log tag shared by all AdColony listener callbacks.
     */
    private final val tag = "AdColonyBannerDemo"
    /**
     * Created afresh in initAds before each banner request.
     */
    private var adOptions: AdColonyAdOptions? = null

    /** Function operates when this activity is created. The views are initialized and the
     * adapter is set for the [RecyclerView] instance that is used to list the video
     * folders. @param savedInstanceState is the previous saved state.
     *
     * @return unit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_list)
        findViewById<TextView>(ResourceIds.titleText).text = "Local Videos"
        // allVideos is shared across instances through the companion object, so it is emptied
        // first; without this, reopening the screen would append every video a second time.
        allVideos.clear()
        // Must run before the grouping loop below, which reads the allVideos and uniqueVideos
        // lists filled here.
        loadLocalVideos()
        val appOptions = AdColonyAppOptions()
        // Configuration runs whether or not ads are live; the banner itself is requested only in
        // initAds.
        AdColony.configure(this, appOptions, adColonyAppId, adColonyZoneId)
        adViewListener = object : AdColonyAdViewListener() {
            override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                Log.d(tag, "onRequestFilled")
                // Runs after the request made in initAds is filled; the banner shows only once it
                // is added to the container here.
                findViewById<RelativeLayout>(ResourceIds.adContainer).addView(adColonyAdView)
                adView = adColonyAdView
            }
            // On no fill this listener only logs, so the container stays empty.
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
        findViewById<LinearLayout>(ResourceIds.backButton).setOnClickListener { finish() }
        // uniqueVideos is in date-descending order, so albums are listed in the order of their
        // most recently added video.
        albumList.clear()
        if(uniqueVideos.size>0)
        {
            for(i in 0 until uniqueVideos.size) {
                albumVideos.clear()
                if (allVideos.size > 0) {
                    var j = 0
                    // Counts every entry of allVideos whose album equals album i; e.g. albums [A,
                    // B, A] in allVideos with uniqueVideos [A, B] give folder A with 2 and folder
                    // B with 1.
                    for (k in 0 until allVideos.size) {
                        if (uniqueVideos[i].album == allVideos[k].album) {
                            albumVideos.add(j, allVideos[k])
                            j++
                            val unique: Set<ModelVideo> =
                                LinkedHashSet<ModelVideo>(
                                    albumVideos
                                )
                            // The LinkedHashSet drops entries equal under ModelVideo's equals
                            // while keeping insertion order, and the list is refilled from it
                            // after each addition.
                            albumVideos.clear()
                            albumVideos.addAll(unique)
                        }
                    }
                }
                // The folder size is the count left after de-duplication, not j.
                val obj = ModelFolder(albumVideos.size, uniqueVideos[i].album)
                albumList.add(obj)
                // RecyclerView setup and a new adapter are repeated on each pass; the final pass
                // leaves an adapter over the complete albumList.
                findViewById<RecyclerView>(ResourceIds.videoFolderList).visibility = View.VISIBLE
                findViewById<RecyclerView>(ResourceIds.videoFolderList).setHasFixedSize(true)
                val layoutManager =
                    LinearLayoutManager(applicationContext)
                findViewById<RecyclerView>(ResourceIds.videoFolderList).layoutManager = layoutManager
                adapter = FolderAdapter(
                    albumList, this
                )
                findViewById<RecyclerView>(ResourceIds.videoFolderList).adapter = adapter
                print("**********folder" + albumVideos.size)
            }
        }
        // Ads start only in live builds; initAds relies on the listener assigned above.
        if (AppConfig.isLive) {
            initAds()
        }
    }

    /** Function is used to fetch the locally available videos in the device
     * and to group them by album. The fetch operation is done using a cursor
     * over [MediaStore].
     */
    fun loadLocalVideos() {
        // Only these four columns are read; ALBUM supplies the grouping key.
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.ALBUM
        )
        // Sorted by DATE_ADDED descending, so the first video met for an album is its most
        // recently added one.
        val cursor = application.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection, null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )
        // A null cursor leaves allVideos empty; use closes the cursor even if reading throws.
        if (cursor != null) cursor.use {
            // getColumnIndexOrThrow throws when a projected column is absent, instead of returning
            // -1.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val title = cursor.getString(nameColumn)
                val duration = cursor.getInt(durationColumn)
                val folder = cursor.getString(folderColumn)
                // Content URI for this video, built from the external video collection and the row
                // id.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id)
                // DURATION is in milliseconds; e.g. 3725000 gives hour 1, minute 2, second 5.
                val second = (duration / 1000) % 60
                val minute = (duration / (1000 * 60)) % 60
                val hour = (duration / (1000 * 60 * 60))
                // Without hours the minute is left unpadded, so 65000 ms gives 1:05; with hours
                // both parts are padded, so 3725000 ms gives 1:02:05.
                var time = if (hour == 0) {
                    // A fixed locale keeps the formatted digits independent of the device locale.
                    val secondText = String.format(Locale.UK, "%02d", second)
                    "$minute:$secondText"
                }
                else {
                    val minuteText = String.format(Locale.UK, "%02d", minute)
                    val secondText = String.format(Locale.UK, "%02d", second)
                    "$hour:$minuteText:$secondText"
                }
                // Videos without an album are dropped entirely, so they are neither counted nor
                // returned by getVideos.
                if(folder!=null) {
                    val video = ModelVideo(id, contentUri, title, time, folder)
                    allVideos.add(video)
                    // Linear search over the names seen so far; the newest video of each album, by
                    // the sort, becomes its entry in uniqueVideos.
                    if (!albumNames.contains(folder)) {
                        uniqueVideos.add(video)
                        albumNames.add(folder)
                    }
                }
            }
        }
    }

    /** Function initializes the ads. */
    fun initAds() {
        // Appodeal is given the top banner view before it is initialised and shown.
        Appodeal.setBannerViewId(R.id.appodeal_banner_top)
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(this, appodealKey, 4)
        Appodeal.show(this, 64)
        findViewById<BannerView>(ResourceIds.bannerView).visibility = View.VISIBLE
        adOptions = AdColonyAdOptions()
        // The result arrives through adViewListener; !! throws if onCreate has not yet assigned
        // it.
        AdColony.requestAdView(
            adColonyZoneId,
            adViewListener!!,
            AdColonyAdSize.BANNER,
            adOptions
        )
    }

    /**
     * Keeps a reference to the list it is given rather than a copy.
     */
    class FolderAdapter(private var videosList1: ArrayList<ModelFolder>, private var context: Context)
        : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
        class FolderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            /**
             * Row views are looked up once per holder and reused on every bind.
             */
            private val albumNameView = itemView.findViewById<TextView>(ResourceIds.albumNameText)
            private val countView = itemView.findViewById<TextView>(ResourceIds.videoCountText)

            fun getCountView(): TextView {
                return countView
            }

            fun getAlbumNameView(): TextView {
                return albumNameView
            }
        }

        fun getContext(): Context {
            return context
        }

        fun getVideosList(): ArrayList<ModelFolder> {
            return videosList1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
            val context = parent.context
            // attachToRoot is false so that the RecyclerView attaches the row itself.
            val videoView = LayoutInflater.from(context).inflate(R.layout.vfolder, parent, false)
            return FolderViewHolder(
                videoView
            )
        }

        override fun getItemCount(): Int {
            return videosList1.size
        }

        override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
            holder.getAlbumNameView().text = videosList1[position].album
            // Plain concatenation, so a single video reads as "1 videos".
            holder.getCountView().text = videosList1[position].size.toString() + " videos"
            // Opens the details of the clicked folder
            holder.itemView.setOnClickListener {
                // position is captured when the row is bound, and that row's album is passed under
                // the "albumName" extra.
                val intent = Intent(getContext(), Folder_Details::class.java)
                intent.putExtra("albumName", getVideosList()[position].album)
                // The context is the activity passed in from onCreate, so starting an activity
                // needs no new-task flag.
                getContext().startActivity(intent)
            }
        }

    }

    /**
     * State here outlives any single LocalVideos instance; getVideos returns the live list, so
     * callers see later clears and reloads.
     */
    companion object {
        /** Array list storing all the videos found on the device. */
        private var allVideos = ArrayList<ModelVideo>()
        /** Returns the list of all the videos found on the device. */
        fun getVideos(): ArrayList<ModelVideo> {
            return allVideos
        }
    }
}
