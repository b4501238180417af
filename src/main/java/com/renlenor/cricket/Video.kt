/*
 * Plays the "url" extra in an ExoPlayer view through ConstrainedPlayerViewController, with the
 * same PiP, audio focus and stop behaviour as SimpleVideoViewActivity but with no WebView. The
 * helper is created in onStart and plays from resumePosition. onCreate and onRestoreInstanceState
 * load that position from the bundle, onPause and the PiP paths refresh it from the helper, and
 * onSaveInstanceState saves the helper's live position. Entering PiP posts VideoPipExitTask 30 ms
 * later.
 */
package com.renlenor.cricket

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.player.ConstrainedPlayerViewController
import app.player.VideoPipExitTask

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlenor.R

import kotlinx.android.synthetic.main.activity_exo.*

class Video : AppCompatActivity(), AudioManager.OnAudioFocusChangeListener {
    private val windowKey = "resumeWindow"
    private val positionKey = "resumePosition"
    // Position in milliseconds that onStart plays from; 0 starts at the beginning.
    private var resumePosition: Long = 0

    // Set to the layout's exoPlayer in onCreate; onStart, onStop and onPause depend on it.
    private var playerView: PlayerView? = null
    private var url: String? = null
    // Holds the negation of the latest PiP mode, so it is true after PiP ends; onResume then keeps
    // resumePosition instead of reading the helper.
    private var wasInPip = false
    @JvmField var pipEnabled = true
    // Recreated on each onStart; onSaveInstanceState, onBackPressed, onResume and the PiP paths
    // assert that it exists, so they need onStart to have run.
    var playerHelper: ConstrainedPlayerViewController? = null

    companion object {
        const val defaultIndex = 0

    }

    override fun onBackPressed() {
        // Same conditions as SimpleVideoViewActivity: no tracks, API 24 or higher, the PiP feature
        // and pipEnabled; otherwise normal back handling runs.
        if (!playerHelper!!.hasTracks && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE) && pipEnabled) {
            exoPlayer.controllerAutoShow = false
            enterPictureInPicture()
        } else {

            super.onBackPressed()
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the helper's live position rather than the cached field, and saves no window
        // index.
        outState.putLong(positionKey, playerHelper!!.currentPosition)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_exo)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        playerView = exoPlayer
        val consFirst = findViewById<ConstraintLayout>(R.id.cons_first)
        var progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // Can be null here; the assertion in onStart throws if the extra was missing.
        url = intent.getStringExtra("url")
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // The restored position is in place before onStart uses it.
        if (saveInstanceState != null) {

            val resumeWindow = saveInstanceState.getInt(windowKey)
            resumePosition = saveInstanceState.getLong(positionKey)
        }
    }

    override fun onStart() {
        super.onStart()
        // Because a new helper is made on every start, playback restarts at resumePosition after
        // onStop has stopped the player.
        playerHelper = ConstrainedPlayerViewController(this, playerView!!, cons_first)
        playerHelper!!.playVideo(url!!, resumePosition)
    }

    public override fun onResume() {
        super.onResume()
        // Refreshes from the helper only when a position exists and the activity is not returning
        // from PiP.
        if (resumePosition > 0 && !wasInPip) resumePosition = playerHelper!!.currentPosition
        exoPlayer.useController = true
        // With no tracks the frame is 220 dp high through SimpleVideoViewActivity.dpToPx (440 px
        // at 320 dpi); otherwise the video fills its frame.
        if (!playerHelper!!.hasTracks) {
            val h: Float = 220F
            val w = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    SimpleVideoViewActivity.dpToPx(h, applicationContext)
            )
            main_media_frame.layoutParams = w
        } else {
            exoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onStart, so it does not change the position onStart already used; it affects
        // later reads such as onResume.
        resumePosition = savedInstanceState.getLong(positionKey)

    }


    override fun onPause() {
        super.onPause()
        // Reads the position only when the view has a player attached.
        if (playerView != null && playerView?.player != null) {
            resumePosition = playerHelper!!.currentPosition
        }
    }

    public override fun onStop() {
        super.onStop()
        // Stops playback once the activity is hidden; PiP-capable devices also finish and remove
        // the task.
        playerView!!.player!!.stop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) finishAndRemoveTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Home or any other user-initiated leave tries PiP without checking pipEnabled.
        enterPictureInPicture()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        if (newConfig != null) {
            // Snapshots the position and flips wasInPip, only when a configuration is supplied.
            resumePosition = playerHelper!!.currentPosition
            wasInPip = !isInPictureInPictureMode
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    fun enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            // Records the position, then hides the controller and fits the video before asking for
            // PiP.
            resumePosition = playerHelper!!.currentPosition
            exoPlayer.useController = false
            exoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

            // API 26 and higher passes default PictureInPictureParams; API 24 and 25 use the
            // no-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val params = PictureInPictureParams.Builder().build()
                enterPictureInPictureMode(params)
            } else {
                enterPictureInPictureMode()
            }
            // VideoPipExitTask runs 30 ms later; the frame is resized to fill the parent after the
            // PiP request in the same call.
            Handler().postDelayed(VideoPipExitTask(this), 30)
            val w = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            main_media_frame.layoutParams = w
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (playerView != null) {
            // Any focus change pauses playback, and nothing here resumes it.
            if (playerView!!.player != null) playerView!!.player!!.playWhenReady = false
        }
    }
}
