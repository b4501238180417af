/*
 * Sets up the same player and listeners as the constrained controller, but hides the quality label
 * and forces the speed text visible. init configures the track selector, builds the player from
 * it, binds it to the PlayerView and applies speed index 0 before registering listeners that each
 * receive this controller. applySpeed and currentPosition later act on that player.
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

class PlayerViewController(@JvmField val activity: Activity, @JvmField val playerView: PlayerView) :
    TrackSelectionDialog.OnQualitySelectedListener {
    val speeds = listOf(1.0f, 1.5f, 2.0f)
    @JvmField var speedIndex = 0
    var position = 0
    lateinit var dataSourceFactory: c.f.a.b.g2.l.a
    @JvmField var player: o1? = null
    @JvmField var playerContainer: FrameLayout? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var fullScreenIcon: ImageView? = null
    var backButton: ImageView? = null
    /**
     * Set in init from R.id.exo_speed; applySpeed looks the same view up again rather than reading
     * this field.
     */
    lateinit var speedText: TextView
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
        // Once hidden, the label takes no taps while it stays GONE, though its click listener is
        // still set below and onQualitySelected still updates its text.
        qualityLabel.visibility = View.GONE
        speedText = playerView.findViewById(R.id.exo_speed)
        speedText.visibility = View.VISIBLE
        backButton = playerView.findViewById(R.id.exo_back)
        progressBar = playerView.findViewById(R.id.progressBar)
        val eventLogger = HashMap<String, String>()

        if (TextUtils.isEmpty("com.google.android.exoplayer2")) {
            throw IllegalArgumentException()
        }

        trackSelector = f_2()
        // f, g and a are set on the builder from d().a(), and i() hands the built result back
        // before the selector is passed to the player.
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
        // applySpeed dereferences player with !!, so this call must come after the assignment
        // above.
        applySpeed(0)
        playerView.findViewById<View>(R.id.exo_speed)
            .setOnClickListener(PlayerSpeedClickListener(this))
        playerView.findViewById<View>(R.id.bt_fullscreen)
            .setOnClickListener(PlayerFullScreenClickListener(this))
        player!!.u(PlayerPlaybackStateListener(this))
        getQualityView().setOnClickListener(PlayerQualityClickListener(this))
        // This throws if the layout has no R.id.exo_back view.
        backButton!!.setOnClickListener(PlayerCloseButtonListener(this))
    }

    fun applySpeed(index: Int) {
        // Cycles through the available playback speeds
        val currentSpeed = speeds[index % speeds.size]
        val playbackParameters = c1(currentSpeed, 1.0f)
        val currentPlayer = player!!
        // d0() is called before the speed, paired with 1.0f, is applied through c_4.
        currentPlayer.d0()
        currentPlayer.c_4.U(playbackParameters)
        val btn = playerView.findViewById<View>(R.id.exo_speed) as TextView
        Log.d("tag", "onClick:Speed $currentSpeed")
        btn.text = String.format("%.1f", currentSpeed) + "x"
    }

    override fun onQualitySelected(videoQuality: String) {
        getQualityView().text = videoQuality
    }

    fun getTrackSelector(): f_2 {
        return trackSelector
    }

    val currentPosition: Long get() {
        // The local shadows the Int field position; 0 is returned until player exists and z() is
        // above 0.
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
