/*
 * Shows the page named by the "url" intent extra in a WebVieWidget, sends page-load events to
 * WebActivityClient and the back row to CloseClickListener, and lets the system back key walk the
 * widget's history first.
 */
package com.renlenor.league;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.league.ui.CloseClickListener;
import app.league.ui.WebActivityClient;

import com.renlenor.R;
import com.renlenor.utils.webview.WebVieWidget;

import e.b.c.j;

public final class WebActivity extends j {

    public static final int DEFAULT_VALUE = 0;
    public String url;
    public boolean isNight;

    {
        // Only holds until onCreate, which overwrites it from the R.bool.isNight resource.
        isNight = true;
    }

    public WebActivity() {
    }

    public void onBackPressed() {
        // Each call looks the widget up again. Going back happens only while the widget reports
        // history; otherwise control passes to r.a().
        if (((WebVieWidget) this.findViewById(R.id.webview)).canGoBack()) {
            ((WebVieWidget) this.findViewById(R.id.webview)).goBack();
        } else {
           r.a();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById here, since the widget and back row come from this
        // layout.
        this.setContentView(R.layout.activity_web);
        this.isNight = this.getResources().getBoolean(R.bool.isNight);
        this.url = this.getIntent().getStringExtra("url");
        ((WebVieWidget) this.findViewById(R.id.webview)).webView.loadUrl(this.url);
        ((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(new CloseClickListener(this));
        ((WebVieWidget) this.findViewById(R.id.webview)).setBackgroundColor(Color.TRANSPARENT);
        ((WebVieWidget)this.findViewById(R.id.webview)).setWebLoadListener(new WebActivityClient(this));
    }
}
