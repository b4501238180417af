/*
 * Wraps a single ExoPlayer instance bound to a PlayerView and drives it from the view's custom
 * controls: play/pause, a cycling speed button, a quality button that opens a track dialog, a back
 * button and a fullscreen toggle. The constructor looks up all views, builds the data source and
 * track selector, creates the player, and wires the listeners, so the layout must contain every
 * referenced id. Callers then use playVideo to load and start a URL, pausePlayback and position
 * while it runs, and release when done. The player field is shared by all methods and is null
 * after release.
 */
package app.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.renlenor.R
import com.renlenor.cricket.TrackSelectionDialog

/**
 * Implements QualityListener so the track dialog can report the chosen quality back through
 * setQualityLabel.
 */
class VideoPlayerHelper(private val context: Activity,private val playerView: PlayerView):TrackSelectionDialog.QualityListener {
    /**
     * Handed to TrackSelectionDialog, which reads and changes its parameters to switch video
     * quality.
     */
    lateinit var trackSelector: DefaultTrackSelector
    private var player: SimpleExoPlayer? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var httpDataSourceFactory: DefaultHttpDataSourceFactory? = null

    var isFullScreen = false
        private set
    private var fullscreenButton: ImageView? = null
    lateinit var exo_quality: TextView
    lateinit var exo_speed: TextView
    private var backButton: ImageView? = null
    private var progressBar: ProgressBar? = null

    private var rootLayout: FrameLayout? = null
    private var originalLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Holds the configuration orientation read at the last fullscreen enter or exit, which decides
     * whether the layout is changed.
     */
    private var orientation = 0
    private var audioOnly = false
    /**
     * Never changed in this class, so every seek in playVideo targets the first window of the
     * timeline.
     */
    private var seekWindow = 0
    /**
     * Grows by one per speed tap and is wrapped by modulo in applySpeed rather than reset.
     */
    private var speedIndex = 0
    private val speeds = listOf(1f, 1.5f, 2f)
    private var mediaSource: MediaSource? = null

    init {
        originalLayoutParams = playerView.layoutParams

        // Every media source built by createMediaSource reads from this factory, with this string
        // as its user agent.
        dataSourceFactory = DefaultDataSourceFactory(context, "com.google.android.exoplayer2")

        fullscreenButton = playerView.findViewById(R.id.bt_fullscreen)
        rootLayout = context.findViewById(R.id.main_media_frame)

        exo_quality = playerView.findViewById(R.id.exo_quality)
        exo_quality.visibility = View.GONE
        exo_speed = playerView.findViewById(R.id.exo_speed)
        exo_speed.visibility = View.VISIBLE
        backButton = playerView.findViewById(R.id.exo_back)

        progressBar = playerView.findViewById(R.id.progressBar)
        // Allows redirects that switch between http and https, and keeps the library's default
        // connect and read timeouts.
        httpDataSourceFactory = DefaultHttpDataSourceFactory(
            "com.google.android.exoplayer2", null, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true
        )

        trackSelector = DefaultTrackSelector()
        // Limits track selection to standard-definition video sizes and prefers audio tracks
        // tagged with this language code, before any user choice in the quality dialog.
        trackSelector.parameters = trackSelector.parameters
            .buildUpon()
            .setMaxVideoSizeSd()
            .setPreferredAudioLanguage("ml")
            .build()

        val loadControl = DefaultLoadControl()

        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl)
        playerView.player = player
        // Starts at index 0, so the speed label reads "1.0x" and the first tap moves to 1.5x.
        applySpeed(0)

        addListeners()
        // The dialog is only built once tracks are mapped, that is after a source has been
        // prepared; renderer index 0 and the current label and video format are passed so the
        // dialog can mark the active choice.
        exo_quality.setOnClickListener {
            Log.d("tag", "playVideoInExoPlayer:")
            if (trackSelector.getCurrentMappedTrackInfo() != null) {
                val dialog = TrackSelectionDialog.createDialog(
                    context,
                    "Available Quality",
                    trackSelector,
                    0,
                    this,
                    exo_quality.text.toString(),
                    player!!.videoFormat
                )
                // createDialog returns a pair whose first element is the dialog to show.
                dialog!!.first.show()
            }
        }
        // Closes the hosting activity; the player is not released here.
        backButton!!.setOnClickListener {context.finish() }
    }

    /**
     * Picks the speed by modulo over the list; for example index 4 gives 4 % 3 = 1, so 1.5x, shown
     * as "1.5x".
     */
    private fun applySpeed(speed: Int) {

        val s = speeds[speed % speeds.size]
        val params = PlaybackParameters(s)
        player!!.playbackParameters = params
        val se = playerView.findViewById<View>(R.id.exo_speed) as TextView
        Log.d("tag", "onClick:Speed " + s)
        se.text = String.format("%.1f", s) + "x"
    }

    /**
     * Called by the track dialog with the label of the quality the user picked.
     */
    override fun setQualityLabel(label: String?) {
        exo_quality.text = label
    }

    private fun addListeners() {
        // Pre-increment means the new index is applied, so taps cycle 1.5x, 2.0x, 1.0x, and so on.
        playerView.findViewById<View>(R.id.exo_speed).setOnClickListener { applySpeed(++speedIndex) }

        playerView.findViewById<View>(R.id.bt_fullscreen).setOnClickListener {
            Log.d("tag", "onClick: $isFullScreen")
            toggleFullScreen()
        }
        player!!.addListener(object : Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                player!!.currentManifest
            }

            // Playback is restarted when the player goes idle or reaches the end.
            override fun onPlaybackStateChanged(state: Int) {
                // Keeps the screen on only while buffering or ready, and shows the progress bar
                // only during buffering.
                when (state) {
                    Player.STATE_IDLE -> {
                        progressBar!!.visibility = View.GONE
                        playerView.keepScreenOn = false
                        playerView.player!!.playWhenReady = true
                    }
                    Player.STATE_BUFFERING -> {
                        progressBar!!.visibility = View.VISIBLE
                        playerView.keepScreenOn = true
                    }
                    Player.STATE_READY -> {
                        playerView.keepScreenOn = true
                        progressBar!!.visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        playerView.keepScreenOn = false
                        playerView.player!!.playWhenReady = true
                    }
                }
            }

            // Playback is paused but the player stays prepared, so no automatic retry happens.
            override fun onPlayerError(error: ExoPlaybackException) {
                Log.d("tag", "onPlayerError: " + error.message)
                pausePlayback()
            }

            // Hides the spinner as soon as frames actually play, even if a buffering state left it
            // showing.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Active playback.
                if (isPlaying) {
                    progressBar!!.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Chooses a source type from the URL's extension (or overrideExtension): ".mpd" gives DASH,
     * ".m3u8" gives HLS, and a plain "clip.mp4" falls to TYPE_OTHER and an extractor source. The
     * result is stored in the mediaSource field and also returned; an unmatched type leaves the
     * field as it was.
     */
    private fun createMediaSource(url: String, overrideExtension: String? = null): MediaSource? {
        val ext = DefaultExtractorsFactory()
        val type = Util.inferContentType(Uri.parse(url), overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                println("********type TYPE_DASH")
                mediaSource = DashMediaSource(
                    Uri.parse(url), dataSourceFactory!!,
                    DefaultDashChunkSource.Factory(dataSourceFactory!!), null, null
                )
            }
            C.TYPE_SS -> {
                println("********type TYPE_SS")
                mediaSource = SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(Uri.parse(url))
            }
            C.TYPE_HLS -> {
                println("********type TYPE_HLS")
                mediaSource = HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(Uri.parse(url))
            }
            C.TYPE_OTHER -> {
                println("********type TYPE_OTHER")
                // Catches HLS URLs that type inference reported as other.
                if (url.endsWith(".m3u8")) {
                    mediaSource = HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(Uri.parse(url))
                } else {
                    mediaSource = ExtractorMediaSource(
                        Uri.parse(url), dataSourceFactory!!,
                        ext, null, null
                    )
                }
            }
            else -> {
            }

        }
        return mediaSource
    }

    /**
     * Audio-only URLs ending in ".mp3" keep the controller on screen with no timeout and no hide
     * on touch; other URLs get a 5 second auto-hide.
     */
    fun playVideo(url: String, seekPos: Long) {
        Log.d("tag", "playVideoInExoPlayer: $url")
        if (player?.isPlaying == true) {
            player!!.stop()
        }
        if (!TextUtils.isEmpty(url) && url.endsWith(".mp3")) {
            audioOnly = true
            playerView.clearDisappearingChildren()
            playerView.controllerShowTimeoutMs = 0
            playerView.controllerHideOnTouch = false
        } else {
            playerView.clearDisappearingChildren()
            playerView.controllerShowTimeoutMs = 5000
            playerView.controllerHideOnTouch = true
            audioOnly = false
        }
        // Source creation, prepare and seek run on the UI thread; playVideo reads mediaSource set
        // by createMediaSource, and seekTo after prepare starts playback at seekPos milliseconds.
        context.runOnUiThread {
            createMediaSource(url)
            player!!.setMediaSource(mediaSource!!)
            player!!.prepare()
            player!!.playWhenReady = true
            player!!.seekTo(seekWindow,seekPos)
        }
    }

    /**
     * Only clears playWhenReady, so setting it true again resumes from the same position without a
     * new prepare.
     */
    fun pausePlayback() {
        if (player == null) return
        player!!.playWhenReady = false
        player!!.playbackState
    }

    // Frees the player's decoders, threads and connections. For the hosting activity to call from
    // its onDestroy.
    fun release() {
        // After this, pausePlayback returns early and position reads 0.
        player?.release()
        player = null
    }

    /**
     * Returns 0 when there is no player or the duration is not yet positive, for example before
     * the duration is known, otherwise the current position in milliseconds.
     */
    val position: Long
        get() {
            if (player != null && player!!.duration > 0) {
                return player!!.currentPosition
            }
            return 0
        }

    /**
     * Flips between the two modes based on isFullScreen, which each branch updates itself.
     */
    fun toggleFullScreen() {
        if (isFullScreen) {
            // if fullscreen mode then disable and set it to normal mode
            exitFullScreen()
        } else {
            // if not fullscreen then set to fullscreen mode
            enterFullScreen()
        }
    }

    /**
     * isFullScreen and the icon change in any orientation, but the window flag, layout and
     * rotation change only when starting in portrait.
     */
    private fun enterFullScreen() {
        Log.d("tag", "makeVideoFullScreen: called")
        // return if the player is hidden
        if (playerView.visibility == View.GONE) return
        isFullScreen = true

        // change the full screen icon
        fullscreenButton!!.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fullscreen_exit))

        // getting current orientation
        orientation = context.getResources().getConfiguration().orientation
        // On a 1080 by 2340 portrait screen the frame gets full width and a height of 1080 pixels,
        // which matches the screen height once rotated to landscape, so the video fills the
        // display.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            context.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // set fullscreen width and height
            val metrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(metrics)
            val widthPixels = metrics.widthPixels
            // These are ConstraintLayout params, so the parent of rootLayout must be a
            // ConstraintLayout for them to apply.
            val param: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                widthPixels
            )
            param.setMargins(0, 0, 0, 0)
            rootLayout!!.setLayoutParams(param)
            // changing the orientation
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Layout and window are restored only when the current orientation is not portrait; from
     * portrait only the flag and icon change.
     */
    private fun exitFullScreen() {
        Log.d("tag", "exitVideoFullScreen: called: ")
        // return if the player is hidden
        if (playerView.visibility == View.GONE) return
        // change flag to normal mode
        isFullScreen = false

        //change the full screen icon
        fullscreenButton!!.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fullsecreen))
        // getting current orientation
        orientation = context.getResources().getConfiguration().orientation
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            val param = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            rootLayout!!.setLayoutParams(param)
            // Unspecified hands orientation back to the system, undoing the forced landscape from
            // enterFullScreen.
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            context.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

}
