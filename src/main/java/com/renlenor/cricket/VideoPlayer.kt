/*
 * Plays the "url" extra in the activity_player layout through PlayerViewController: onStart sets
 * up the controller and hands the source setup to PlayerMediaSourceRunnable on the UI thread. Like
 * the other player activities, it keeps resumePosition across pause, PiP and saved state. It
 * enters PiP on Home, or on back when there are no tracks, pauses on any audio focus change and
 * finishes its task in onStop on PiP-capable devices. Addresses ending in ".mp3" keep the
 * controller on screen; others hide it after five seconds or on touch.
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
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.player.PlayerMediaSourceRunnable
import app.player.PlayerViewController
import app.player.VideoPlayerPipExitTask

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlenor.R

import kotlinx.android.synthetic.main.activity_player.*

class VideoPlayer : AppCompatActivity(), AudioManager.OnAudioFocusChangeListener {
    private val positionKey = "resumePosition"
    // Position in milliseconds that onStart hands to PlayerMediaSourceRunnable.
    private var resumePosition: Long = 0

    private var playerView: PlayerView? = null
    // Recreated on every onStart; later callbacks assert that it exists.
    private var playerHelper: PlayerViewController? = null

    private var url: String? = null
    // Negation of the latest PiP mode; true after PiP ends, which makes onResume keep the stored
    // position.
    private var wasInPip = false
    @JvmField var pipEnabled = true

    @SuppressLint("SourceLockedOrientationActivity", "SetTextI18n")
    public override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_player)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        playerView = exoPlayer

        // Can be null; onStart asserts it is present.
        url = intent.getStringExtra("url")

        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)


        if (saveInstanceState != null) {
            // Restored before onStart reads it.
            resumePosition = saveInstanceState.getLong(positionKey)
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes a new controller bound to the view each time the activity becomes visible.
        playerHelper = PlayerViewController(this, playerView!!)
        val helper = playerHelper!!
        val videoUrl = url!!
        val position = resumePosition
        Log.d("tag", "playVideoInExoPlayer: $videoUrl")
        val currentPlayer = helper.player
        if (currentPlayer != null) {
            // If the helper already holds a player and o() returns true, b0(false) is called on it
            // before the new source is prepared.
            if (currentPlayer.o()) {
                helper.player!!.b0(false)
            }
        }
        var hideOnTouch = false
        val controllerView: PlayerView
        // Only a non-empty address ending exactly in ".mp3" counts, and the match is
        // case-sensitive: "a.mp3" gets timeout 0 and no hide on touch, while "a.MP3" or "a.m3u8"
        // gets the 5000 ms timeout and hide on touch.
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.endsWith(".mp3")) {
            // audio-only source: the controller never hides on its own
            helper.playerView.clearDisappearingChildren()
            helper.playerView.setControllerShowTimeoutMs(0)
            controllerView = helper.playerView
        } else {
            helper.playerView.clearDisappearingChildren()
            // Video controls disappear after 5000 ms without interaction.
            helper.playerView.setControllerShowTimeoutMs(5000)
            controllerView = helper.playerView
            hideOnTouch = true
        }
        // Hide on touch is off only in the ".mp3" branch.
        controllerView.setControllerHideOnTouch(hideOnTouch)
        // Called from onStart on the main thread, runOnUiThread runs the runnable at once instead
        // of queuing it.
        helper.activity.runOnUiThread(PlayerMediaSourceRunnable(helper, videoUrl, position))
    }

    @SuppressLint("SetTextI18n")
    public override fun onResume() {
        super.onResume()
        // Refreshes from the helper only when a position exists and the activity is not returning
        // from PiP.
        if (resumePosition > 0 && !wasInPip) resumePosition = playerHelper!!.currentPosition
        // Turns the controls back on after PiP hid them; unlike the other two activities, this one
        // does not resize the frame here.
        exoPlayer.useController = true
    }

    override fun onPause() {
        super.onPause()
        if (playerView != null && playerView?.player != null) {
            // Reads the position only when the view has a player attached.
            resumePosition = playerHelper!!.currentPosition
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onStart, so it affects later reads, not the position onStart already used.
        resumePosition = savedInstanceState.getLong(positionKey)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the helper's live position and asserts that the helper exists.
        outState.putLong(positionKey, playerHelper!!.currentPosition)
        super.onSaveInstanceState(outState)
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

    override fun onBackPressed() {
        // PiP on back requires no tracks, API 24 or higher, the PiP feature and pipEnabled;
        // otherwise normal back handling runs.
        if (!playerHelper!!.hasTracks && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE) && pipEnabled) {
            exoPlayer.controllerAutoShow = false
            enterPictureInPicture()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Tries PiP on any user-initiated leave, without checking pipEnabled.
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

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val params = PictureInPictureParams.Builder().build()
                enterPictureInPictureMode(params)
            } else {
                enterPictureInPictureMode()
            }
            // VideoPlayerPipExitTask runs 30 ms later; the frame then fills its parent for the PiP
            // window.
            Handler().postDelayed(VideoPlayerPipExitTask(this), 30)
            val w = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            main_media_frame.layoutParams = w

        }
    }
    override fun onAudioFocusChange(focusChange: Int) {
        if (playerView != null) {
            // Any focus change, loss or gain, sets playWhenReady to false, and nothing here
            // restarts playback.
            if (playerView!!.player != null) playerView!!.player!!.playWhenReady = false
        }
    }

    companion object {
        const val defaultIndex = 0

    }
}
