/*
 * Opens the page named by the intent's "url" extra in a WebVieWidget that has a transparent
 * background, a close listener and a load listener. The back key first steps back through the page
 * history and calls r.a() only when there is nothing left to go back to.
 */
package com.renlenor.sidebar;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.ui.handlers.ShopCloseListener;
import app.ui.handlers.ShopWebViewClient;

import com.renlenor.R;
import com.renlenor.utils.webview.WebVieWidget;

import e.b.c.j;

public final class ShopActivity extends j {
	public String url;
	public static final int ZERO = 0;

	@Override
	public void onBackPressed() {
		if (((WebVieWidget) this.findViewById(R.id.webview)).canGoBack()) {
			((WebVieWidget) this.findViewById(R.id.webview)).goBack();
		} else {
			r.a();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_shop);
		this.getResources().getBoolean(R.bool.isNight);

		// If the extra is absent this is null, and that null is passed straight to loadUrl.
		this.url = this.getIntent().getStringExtra("url");

		((WebVieWidget) this.findViewById(R.id.webview)).webView.loadUrl(this.url);

		((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(new ShopCloseListener(this));
		((WebVieWidget) this.findViewById(R.id.webview)).setBackgroundColor(Color.TRANSPARENT);
		((WebVieWidget) this.findViewById(R.id.webview)).setWebLoadListener(new ShopWebViewClient(this));
	}

}
