/*
 * Drives the page shown in WebActivity. Each finished page hides the progress bar, shows the
 * WebVieWidget and records its URL in the activity. Each committed page gets a transparent
 * background and a script run against it. Every overridden link is loaded into the same WebView.
 * An SSL error opens a dialog whose only wired action cancels the handler through
 * SslCancelListener.
 */
package app.league.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;

import com.renlenor.R;
import com.renlenor.league.WebActivity;
import com.renlenor.utils.webview.WebVieWidget;

import java.util.Objects;

public final class WebActivityClient extends WebVieWidget.WebViewClientBase {
	public final WebActivity activity;

	public WebActivityClient( WebActivity webactivity) {
		this.activity = webactivity;
	}

	/**
	 * Resource loads and page starts do nothing here.
	 */
	@Override
	public void onLoadResource(WebView webView, String str) {
	}

	@Override
	public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		((ProgressBar) this.activity.findViewById(R.id.progressbar)).setVisibility(View.GONE);
		((WebVieWidget) this.activity.findViewById(R.id.webview)).setVisibility(View.VISIBLE);
		// url holds the last page to finish loading, not the last one started.
		this.activity.url = url;
	}

	@Override
	public void onReceivedSslError(WebView webView, SslErrorHandler sslerrorhandler, SslError sslerror) {
		// The message and the cancel listener go into the builder's params before create. Nothing
		// here calls proceed, so this handler is only ever cancelled.
		e.b.c.g_2.a builder = new e.b.c.g_2.a(this.activity);
		AlertController.b params = builder.a;
		params.f = "Invalid SSl ceritificate";
		SslCancelListener sslcancellistener = new SslCancelListener(sslerrorhandler);
		params.i = "cancel";
		params.j = sslcancellistener;

		Dialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>" + url);
		// With a null webView nothing loads and false is returned; otherwise a null url throws
		// before loading.
		if (webView != null) {
			Objects.requireNonNull(url);
			webView.loadUrl(url);
		}
		// The page loaded above is the WebView's only load of this URL.
		return webView != null;
	}

	@Override
	public void onPageCommitVisible(WebView webView, String url) {
		if (webView != null) {
			// A transparent WebView lets whatever lies behind it show through until the script
			// sets the body colour.
			webView.setBackgroundColor(Color.TRANSPARENT);
		}
		// isNight only changes the log line. Both paths run the same script.
		if (this.activity.isNight) {
			System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>night");
			if (webView == null) {
				return;
			}
		} else {
			System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>day");
			if (webView == null) {
				return;
			}
		}
		// hide the page's top bar, ads and footer and set a dark background
		webView.loadUrl("javascript:(function() {  document.getElementsByClassName('TopBar')[0].style.display='none';  document.getElementsByClassName('BatFeedFlex')[0].style.marginTop ='0';  document.getElementsByTagName('body')[0].style.background='#001629'; document.getElementsByClassName('BatFeedAd')[0].style.display='none'; document.getElementsByClassName('BatFeedItem BatFeedItemNoBackground BatFeedItemFooter')[0].style.display='none'; })()");
	}
}
