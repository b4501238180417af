/*
 * Shows, inside the WebVieWidget, the page named by the intent's "url" extra. The page has a
 * transparent background, and the progress bar is hidden once a page finishes loading.
 * setupWebView attaches a load listener that cancels certificate errors, loads each followed link
 * in the same view and records the finished URL in currentUrl. Back presses step through the
 * view's history before leaving. In live builds an Appodeal interstitial is requested on entry.
 */
package com.renlenor.sidebar

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import app.video.AppConfig

import b.b.k.b_2

import com.appodeal.ads.Appodeal
import com.renlenor.R
import com.renlenor.utils.webview.WebVieWidget

class LiveScoreActivity : AppCompatActivity() {

    var isNightMode: Boolean = true;
    private var currentUrl: String? = null
    val appKey = "YOUR_APPODEAL_APP_KEY"

    /**
     * Walks back through the web view's own history first; the activity closes only when there is
     * no earlier page.
     */
    override fun onBackPressed() {
        if (findViewById<WebVieWidget>(R.id.webView).canGoBack()) {
            findViewById<WebVieWidget>(R.id.webView).goBack()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop)
        isNightMode = resources.getBoolean(R.bool.isNight)
        // currentUrl starts as the intent's "url" extra, which is null when the extra is absent,
        // and onPageFinished later overwrites it.
        currentUrl = intent.getStringExtra("url")
        findViewById<WebVieWidget>(R.id.webView).loadPage(currentUrl, this@LiveScoreActivity)
        findViewById<LinearLayout>(R.id.backbtn).setOnClickListener {
            closeActivity(
                this@LiveScoreActivity,
                it
            )
        }

        findViewById<WebVieWidget>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)
        setupWebView()

        if (AppConfig.isLive) initAds()


    }

    companion object {
        /**
         * Finishes the activity passed as view; the back button listener in onCreate calls it with
         * this activity.
         */
        fun closeActivity(view: LiveScoreActivity, view1: View?) {
            view.finish()
        }
    }

    fun setupWebView() {
        findViewById<WebVieWidget>(R.id.webView).setWebLoadListener(object : WebVieWidget.WebLoadListener() {

            private fun proceedSsl(handler: SslErrorHandler?, dialogInterface: DialogInterface, i: Int) {
                handler!!.proceed()
            }

            private fun cancelSsl(handler: SslErrorHandler?, dialogInterface: DialogInterface, i: Int) {
                handler!!.cancel()
            }

            // Stops loading the page on a certificate error
            override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, sslError: SslError?) {
                handler?.cancel()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }


            override fun onLoadResource(view: WebView?, url: String?) {
            }

            // Prints the requested URL, loads it into the same view and returns false, so followed
            // links stay in this web view instead of being handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>$url");
                view?.loadUrl(url!!)
                return false
            }

            // Runs for each finished page: the spinner is hidden, the web view shown and
            // currentUrl updated to the page just loaded, for example after a followed link.
            override fun onPageFinished(view: WebView, url: String) {
                findViewById<ProgressBar>(R.id.progressBar_web).setVisibility(View.GONE)
                findViewById<WebVieWidget>(R.id.webView).setVisibility(View.VISIBLE)
                currentUrl = url

            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                // Reapplies the transparent background set in onCreate when the page's content
                // first becomes visible.
                view?.setBackgroundColor(Color.TRANSPARENT)
                super.onPageCommitVisible(view, url)

            }
        })
    }

    fun initAds() {
        // Called only when AppConfig.isLive is true; it initializes Appodeal for interstitials and
        // asks to show one straight away on this screen.
        Appodeal.setTesting(false)
        Appodeal.disableLocationPermissionCheck()
        Appodeal.initialize(this, appKey, Appodeal.INTERSTITIAL)
        Appodeal.show(this, Appodeal.INTERSTITIAL)
    }
}
