package com.renlenor.utils.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A frame around one WebView with JavaScript on, whose page events go to a WebViewClientBase.
 */
public class WebVieWidget extends FrameLayout {
    public final WebView webView;

    public WebVieWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void setWebLoadListener(WebViewClientBase listener) {
        webView.setWebViewClient(listener);
    }

    /**
     * The page callbacks a screen overrides: load resource, page started, finished and commit
     * visible, SSL errors and URL loading.
     */
    public static class WebViewClientBase extends WebViewClient {
    }
}
