/*
 * Builds a media player, attaches it to a PlayerView inside a ConstraintLayout, and wires the
 * speed, full-screen, quality, back and playback listeners, each of which is given this
 * controller. playVideo sets how the controls behave and passes loading to MediaSourceRunnable.
 * applySpeed and currentPosition act on the same player, which init assigns before anything uses
 * it.
 */
package app.player

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import c.f.a.b.c1
import c.f.a.b.c2.c0
import c.f.a.b.e2.f_2
import c.f.a.b.g2.s
import c.f.a.b.h0
import c.f.a.b.o1
import c.f.a.b.u1.m

import com.google.android.exoplayer2.ui.PlayerView
import com.renlenor.R
import com.renlenor.cricket.TrackSelectionDialog

import java.util.HashMap

/**
 * This sets up the player the same way as PlayerViewController. Unlike it, this class leaves the
 * quality label's visibility as the layout defines it.
 */
class ConstrainedPlayerViewController(
    @JvmField val activity: Activity,
    @JvmField val playerView: PlayerView,
    @JvmField val infoLayout: ConstraintLayout
) : TrackSelectionDialog.OnQualitySelectedListener {
    val speeds = listOf(1.0f, 1.5f, 2.0f)
    @JvmField var speedIndex = 0
    var position = 0
    lateinit var dataSourceFactory: c.f.a.b.g2.l.a
    @JvmField var player: o1? = null
    @JvmField var playerContainer: FrameLayout? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var fullScreenIcon: ImageView? = null
    var backButton: ImageView? = null
    private lateinit var qualityLabel: TextView
    private lateinit var trackSelector: f_2
    var hasTracks: Boolean = false
    @JvmField var mediaSource: c.f.a.b.c2.e0? = null
    @JvmField var isFullScreen = false
    @JvmField var orientation = 0
    lateinit var trackGroups: c0

    init {
        val params = playerView.layoutParams
        dataSourceFactory = s(activity, "com.google.android.exoplayer2", null)
        fullScreenIcon = playerView.findViewById(R.id.bt_fullscreen)
        playerContainer = activity.findViewById(R.id.main_media_frame)
        qualityLabel = playerView.findViewById(R.id.exo_quality)
        backButton = playerView.findViewById(R.id.exo_back)
        progressBar = playerView.findViewById(R.id.progressBar)
        val eventLogger = HashMap<String, String>()
        if (TextUtils.isEmpty("com.google.android.exoplayer2")) {
            throw IllegalArgumentException()
        }
        trackSelector = f_2()
        // The builder from d().a() gets f, g and a set, and i() passes the built result back to
        // the same selector before that selector is given to the player below.
        val parametersBuilder = trackSelector.d().a()
        parametersBuilder.f = 1279
        parametersBuilder.g = 719
        parametersBuilder.a = "ml"
        trackSelector.i(parametersBuilder.b())
        val renderersFactory = h0()
        player =
            e.u.a.K(activity, trackSelector, renderersFactory)
        player!!.U(m.a)
        playerView.player = player
        // This must follow the player assignment, since applySpeed dereferences player with !!;
        // index 0 starts playback at 1.0x.
        applySpeed(0)

        playerView.findViewById<View>(R.id.exo_speed)
            .setOnClickListener(SpeedClickListener(this))
        playerView.findViewById<View>(R.id.bt_fullscreen)
            .setOnClickListener(FullScreenClickListener(this))
        player!!.u(PlaybackStateListener(this))
        getQualityView().setOnClickListener(QualityDialogClickListener(this))

        // backButton!! throws if the layout has no R.id.exo_back view.
        backButton!!.setOnClickListener(PlayerCloseClickListener(this))
    }

    fun playVideo(url: String, pos: Long) {
        Log.d("tag", "playVideoInExoPlayer: $url")
        if (player != null) {
            // When o() reports true, b0(false) is called first; with no player this step is
            // skipped.
            if (player!!.o()) {
                player!!.b0(false)
            }
        }
        // Any url containing .mp3, such as song.mp3?x=1, keeps the controller shown with a timeout
        // of 0 and no hide on touch; other urls hide it after 5000 ms or on touch.
        if (url.isNotEmpty() && url.contains(".mp3")) {
            playerView.clearDisappearingChildren()
            playerView.setControllerShowTimeoutMs(0)
            playerView.controllerHideOnTouch = false
        } else {
            playerView.clearDisappearingChildren()
            playerView.setControllerShowTimeoutMs(5000)
            playerView.controllerHideOnTouch = true
        }

        // runOnUiThread runs the loader at once when called on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(MediaSourceRunnable(this, url, pos))
    }

    fun applySpeed(index: Int) {
        // Cycles through the available playback speeds
        val currentSpeed = speeds[index % speeds.size]
        val playbackParameters = c1(currentSpeed, 1.0f)
        val currentPlayer = player!!
        currentPlayer.d0()
        currentPlayer.c_4.U(playbackParameters)
        val btn = playerView.findViewById<View>(R.id.exo_speed) as TextView
        Log.d("tag", "onClick:Speed $currentSpeed")
        // This uses the default locale, so the decimal separator may not be a dot.
        btn.text = String.format("%.1f", currentSpeed) + "x"
    }

    override fun onQualitySelected(videoQuality: String) {
        getQualityView().text = videoQuality
    }

    fun getTrackSelector(): f_2 {
        return trackSelector
    }

    val currentPosition: Long get() {
        // The local shadows the Int field position; the getter returns 0 when player is null or
        // z() is not above 0, and I() otherwise.
        var position = 0L
        if (player != null) {
            if (player!!.z() > 0) {
                position = player!!.I()
            }
        }
        return position
    }

    fun getQualityView(): TextView {
        return qualityLabel
    }
}
