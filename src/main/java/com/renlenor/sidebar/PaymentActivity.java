/*
 * Shows a payment screen. onCreate first sets o.n and o.o to 0 and o.p to false, then builds a
 * WebView on the application context, stores it in o.m and loads a checkout page into it, and
 * finally attaches the pay and back button listeners. Method a shows a toast with the failure code
 * and message. Method b shows a success toast and then saves a "payment" flag. Both catch any
 * exception from these steps and log it under logTag.
 */
package com.renlenor.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.handlers.PaymentCloseListener;
import app.ui.handlers.PaymentStartClickListener;

import c.j.e1;
import c.j.e3;
import c.j.k;
import c.j.n;
import c.j.o;

import com.renlenor.R;

import h.h.b.b;
import h.h.b.g_2;

import java.util.Objects;

public final class PaymentActivity extends Activity implements e1 {
	public final String logTag;
	public int unusedCount;
	/**
	 * Held in the smaller currency unit; onEmptyAmount divides by 100 with integer division, so
	 * 50000 shows as "500" and 12345 as "123".
	 */
	public int amount;
	public static final int ZERO = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

		Context applicationContext = this.getApplicationContext();

		// load the checkout page ahead of the payment
		o.n = 0L;
		o.o = 0L;
		o.p = false;
		Context appContext = applicationContext.getApplicationContext();
		// Built on the application context and kept in a static field, so it stays reachable after
		// this activity is gone.
		o.m = new WebView(appContext);
		k.u(appContext, o.m, false);

		o.m.setWebViewClient(new n());

		o.m.setWebChromeClient(new e3());
		o.m.loadUrl("https://api.razorpay.com/v1/checkout/public");

		((Button) this.findViewById(R.id.btn_pay)).setOnClickListener(new PaymentStartClickListener(this));
		((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(new PaymentCloseListener(this));
	}

	@Override
	public void a(int errorCode, String errorMessage) {
		try {
			Toast.makeText(this, "Payment failed " + errorCode + " \n " + errorMessage, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Log.e(this.logTag, "Exception in onPaymentSuccess", e);
		}
	}

	@Override
	public void b(String data) {
		try {
			Toast.makeText(this, "Payment Successful ", Toast.LENGTH_LONG).show();
			// Runs only after the success toast has been shown; an exception from the toast skips
			// saving the flag.
			this.savePaymentStatus();
		} catch (Exception e) {
			Log.e(this.logTag, "Exception in onPaymentSuccess", e);
		}
	}

	// Shows the default amount, in rupees, that is charged when none was typed.
	public final void onEmptyAmount() {
		((EditText) this.findViewById(R.id.amount)).setText(String.valueOf(this.amount / 100));
	}

	public final void savePaymentStatus() {
		// Mode 0 is MODE_PRIVATE, and apply updates the in-memory preferences at once while
		// writing to disk in the background.
		SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("myPrefs", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putBoolean("payment", true);
		editor.apply();
	}

	public PaymentActivity() {
		Objects.requireNonNull(g_2.a);
		// logTag is set at construction, before onCreate, so the catch blocks in a and b can
		// always use it.
		this.logTag = (new b(PaymentActivity.class)).toString();
	}
}
