/*
 * WebView callbacks for WebActivity. When a page first becomes visible, the view's background is
 * cleared and a script that restyles the page is injected. When loading finishes, the progress bar
 * is swapped for the web view and the URL is recorded on the activity. Link navigations are loaded
 * in the same view, and every SSL error is cancelled.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renlenor.R;
import com.renlenor.sidebar.WebActivity;
import com.renlenor.utils.webview.WebVieWidget;

import java.util.Objects;

public final class WebActivityWebViewClient extends WebVieWidget.WebViewClientBase {
  public final WebActivity activity;

  public WebActivityWebViewClient(WebActivity webActivity) {
    this.activity = webActivity;
  }

  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public void onPageCommitVisible(WebView webView, String url) {
    if (webView != null) {
      webView.setBackgroundColor(Color.TRANSPARENT);
    }
    // Both branches only print the activity's isNight mode and return on a null view, so the
    // script below runs the same way by day and by night.
    if (this.activity.isNight) {
      System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>night");
      if (webView == null) {
        return;
      }
    } else {
      System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>day");
      if (webView == null) {
        // Each step of the script takes the first matching element, so on a page lacking one of
        // those classes the script stops at that step and later steps do not run.
        return;
      }
    }
    // Hides the page's top bar, ads and footer and darkens the background.
    webView.loadUrl("javascript:(function() {  document.getElementsByClassName('TopBar')[0].style.display='none';  document.getElementsByClassName('BatFeedFlex')[0].style.marginTop ='0';  document.getElementsByTagName('body')[0].style.background='#001629'; document.getElementsByClassName('BatFeedAd')[0].style.display='none'; document.getElementsByClassName('BatFeedItem BatFeedItemNoBackground BatFeedItemFooter')[0].style.display='none'; })()");
  }

  /**
   * Left empty without a super call, so the base class's version does not run for each resource.
   */
  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public void onLoadResource(WebView webView, String url) {
  }

  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public void onPageFinished(WebView webView, String url) {
    ((ProgressBar) this.activity.findViewById(R.id.progressbar)).setVisibility(View.GONE);
    ((WebVieWidget) this.activity.findViewById(R.id.webview)).setVisibility(View.VISIBLE);
    // Stored after the views are switched, so activity.url tracks the most recently finished page.
    this.activity.url = url;
  }

  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
  }

  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>" + url);
    // With a null view, false leaves the URL to default handling. Otherwise the URL is loaded here
    // and true keeps navigation inside this view.
    if (webView == null) {
      return false;
    }
    // A null url throws NullPointerException here instead of reaching loadUrl.
    Objects.requireNonNull(url);
    webView.loadUrl(url);
    return true;
  }

  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
    // Cancelling stops the load that hit the certificate error, and no dialog is shown from this
    // client.
    if (sslErrorHandler != null) {
      sslErrorHandler.cancel();
    }
  }
}
