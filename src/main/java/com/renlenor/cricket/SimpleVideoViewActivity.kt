/*
 * Plays a video in an ExoPlayer view above a WebView that shows a second page from the intent, and
 * moves the video into picture-in-picture when the user leaves or presses back. Playback goes
 * through ConstrainedPlayerViewController, which is rebuilt in every onStart and started from
 * resumePosition. The shared state is resumeWindow and resumePosition: onPause and the PiP paths
 * write them, onSaveInstanceState stores them, and onCreate reads them back before onStart plays.
 * Audio focus is requested in onCreate and given up in onDestroy. On PiP-capable devices the
 * activity finishes its task in onStop.
 */
package com.renlenor.cricket

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.player.ConstrainedPlayerViewController
import app.player.PipCheckRunnable

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlenor.R

import kotlin.math.max

import kotlinx.android.synthetic.main.activity_exo.*

class SimpleVideoViewActivity : AppCompatActivity(), AudioManager.OnAudioFocusChangeListener {
    // Bundle keys for the saved window index and position; onSaveInstanceState and onCreate must
    // use the same ones.
    private val windowKey = "resumeWindow"
    private val positionKey = "resumePosition"
    // Last known playback window and position in milliseconds, as ExoPlayer reports them.
    private var resumeWindow = 0
    private var resumePosition: Long = 0

    // Comes from the "url" extra; the !! assertion in onCreate throws if that extra is missing.
    private lateinit var url: String
    // Comes from the "linup" extra and is loaded into the WebView; loadUrl asserts it is non-null,
    // so the intent must carry it.
    private var lineupUrl: String? = null

    // Set to the negation of the PiP mode in onPictureInPictureModeChanged, so it is true right
    // after PiP ends; while it is true, onResume keeps the stored position instead of reading the
    // player.
    private var inPictureInPicture = false
    // Exposed as a Java field so other code can turn off PiP on back; onUserLeaveHint does not
    // check it.
    @JvmField var pipEnabled = true
    // Assigned in onStart, so onResume, onBackPressed and the PiP methods depend on onStart having
    // run first.
    private lateinit var player: ConstrainedPlayerViewController

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }
    }

    override fun onBackPressed() {
        // Back enters PiP only when the controller reports no tracks, the API level is 24 or
        // higher, the device has the PiP feature and pipEnabled is true; in every other case
        // normal back handling runs.
        if (!player.hasTracks && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE) && pipEnabled) {
            // Keeps the controller from popping up by itself in the small window.
            exoPlayer.controllerAutoShow = false
            enterPictureInPicture()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the values last captured by onPause or the PiP paths, not a fresh read from the
        // player.
        outState.putInt(windowKey, resumeWindow)
        outState.putLong(positionKey, resumePosition)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SourceLockedOrientationActivity", "SetTextI18n",
        "SetJavaScriptEnabled")
    public override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_exo)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        resources.getBoolean(R.bool.isNight)
        url = intent.getStringExtra("url")!!
        (getSystemService(AUDIO_SERVICE) as AudioManager).requestAudioFocus(
            this, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN) // for audio focus
        // The restored values are in place before onStart starts playback from resumePosition.
        if (saveInstanceState != null) {
            resumeWindow = saveInstanceState.getInt(windowKey)
            resumePosition = saveInstanceState.getLong(positionKey)
        }
        lineupUrl = intent.getStringExtra("linup") // get lineup url
        webview.webChromeClient = WebChromeClient()
        webview.webViewClient = WebViewClient()

        webview.settings.allowFileAccessFromFileURLs = true
        webview.settings.allowUniversalAccessFromFileURLs = true
        webview.settings.allowContentAccess = true
        webview.settings.domStorageEnabled = true
        webview.settings.javaScriptEnabled = true
        webview.settings.builtInZoomControls = true  // zoom
        webview.settings.setSupportZoom(true)
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false

        // Replaces the plain client set above; this one restyles the page, hides the progress bar,
        // cancels SSL errors and swallows link clicks.
        webview.webViewClient = PlayerWebViewClient()
        webview.setBackgroundColor(Color.TRANSPARENT)
        webview.loadUrl(lineupUrl!!)
        // Stays visible until PlayerWebViewClient.onPageFinished hides it.
        progressbar?.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // A new controller is built on every start, bound to exoPlayer and cons_first, and plays
        // from resumePosition, so coming back after onStop resumes where onPause left off.
        player = ConstrainedPlayerViewController(this, exoPlayer, cons_first)
        player.playVideo(url, resumePosition)
    }

    public override fun onResume() {
        super.onResume()
        // Reads the player only when a position was already saved and the activity is not
        // returning from PiP; a first start with position 0 keeps 0.
        if (resumePosition > 0 && !inPictureInPicture) resumePosition = player.currentPosition
        exoPlayer.useController = true
        // With no tracks the media frame is full width and 220 dp high; with tracks the video
        // fills its frame, stretching if the aspect ratios differ.
        if (!player.hasTracks) {
            val h: Float = 220F
            val w = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                dpToPx(h, applicationContext)
            )
            main_media_frame.layoutParams = w
        } else {
            exoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }

    public override fun onPause() {
        super.onPause()
        if (exoPlayer != null && exoPlayer.player != null) {
            val player = exoPlayer.player!!
            resumeWindow = player.currentWindowIndex
            // Negative positions are clamped, so -1 is stored as 0.
            resumePosition = max(0L, player.currentPosition)
        }
    }

    public override fun onStop() {
        super.onStop()
        // Stops playback whenever the activity is no longer visible; asserts that a player is
        // attached.
        exoPlayer.player!!.stop()
        // On PiP-capable devices the activity also finishes and removes its task, so stopping ends
        // the screen instead of leaving it in recents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            finishAndRemoveTask()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Any user-initiated leave, such as pressing Home, tries PiP without checking pipEnabled
        // or hasTracks.
        enterPictureInPicture()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        // Acts only when a configuration is delivered: it snapshots the position and sets the flag
        // described at its field.
        if (newConfig != null) {
            resumePosition = player.currentPosition
            inPictureInPicture = !isInPictureInPictureMode
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    fun enterPictureInPicture() {
        // Without API 24 and the PiP feature, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            resumePosition = player.currentPosition
            // The frame fills the parent so the video alone fills the PiP window, fitted inside
            // it, with the controller hidden.
            val w = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            main_media_frame.layoutParams = w
            exoPlayer.useController = false
            exoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // API 26 and higher uses the PictureInPictureParams overload with default params; API
            // 24 and 25 use the no-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) enterPictureInPictureMode(
                PictureInPictureParams.Builder().build()
            ) else enterPictureInPictureMode()
            // PipCheckRunnable gets this activity and runs 30 ms later on the calling thread's
            // looper.
            Handler().postDelayed(
                PipCheckRunnable(this),
                30
            )
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Every focus change, loss or gain, sets playWhenReady to false and pauses playback;
        // nothing here starts it again.
        if (exoPlayer != null) {
            if (exoPlayer.player != null) exoPlayer.player!!.playWhenReady =
                false
        }
    }


    // As an inner class it can reach the activity's progress bar.
    inner class PlayerWebViewClient : WebViewClient() {

        @SuppressLint("ObsoleteSdkInt", "WrongConstant")
        override fun onLoadResource(webview: WebView, url: String) {  // hide unwanted elements
            // Runs after every resource load, so the styling is reapplied as the page builds: the
            // body background is set, and the first element of each of two classes is hidden.
            webview.loadUrl(
                "javascript:(function() { " +
                        " document.getElementsByTagName('body')[0].style.background='#001629'; document.getElementsByClassName('BatFeedItemPadding')[0].style.display='none';  document.getElementsByClassName('EmbedCodeWrapper')[0].style.display='none'; })()"
            )
        }

        override fun onPageFinished(view: WebView, url: String) {
            println("on finish")
            // The page is ready, so the spinner goes and the WebView is shown.
            progressbar?.visibility = View.GONE
            view.visibility = View.VISIBLE
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler!!.cancel() // reject pages with SSL certificate errors
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>$url")
            // Returning true without loading anything keeps the WebView on its current page;
            // clicked links are only logged.
            return true
        }
    }

}
