/*
 * WebView callbacks for ShopActivity. When a page first becomes visible, the view's background is
 * cleared. When loading finishes, the progress bar is hidden, the web view is shown, and the URL
 * is recorded on the activity. Link navigations are loaded inside the same view, and every SSL
 * error is cancelled without asking the user.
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
import com.renlenor.sidebar.ShopActivity;
import com.renlenor.utils.webview.WebVieWidget;

import java.util.Objects;

public final class ShopWebViewClient extends WebVieWidget.WebViewClientBase {
  public final ShopActivity activity;

  public ShopWebViewClient(ShopActivity shopActivity) {
    this.activity = shopActivity;
  }

  @Override // com.renlenor.utils.webview.WebVieWidget.WebViewClientBase
  public void onPageCommitVisible(WebView webView, String url) {
    // The null check guards the callback argument; a transparent background lets whatever lies
    // behind the view show through the page.
    if (webView != null) {
      webView.setBackgroundColor(Color.TRANSPARENT);
    }
  }

  /**
   * Left empty without a super call, so the base class's version of this callback does not run.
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
    // With a null view, returning false leaves the URL to default handling. Otherwise the URL is
    // loaded here and true is returned, so navigation stays in this view.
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
    // Cancelling stops the load that hit the certificate error; this client never calls proceed.
    if (sslErrorHandler != null) {
      sslErrorHandler.cancel();
    }
  }
}
