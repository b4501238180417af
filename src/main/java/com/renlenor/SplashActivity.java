/*
 * Entry screen that makes the status bar translucent and then branches on connectivity. With a
 * network that is active, available and connected, it hides the progress bar and attaches a
 * PredictionLoadListener to the chain started on the "update" path. In that case it also passes an
 * IntroSuccessListener to the FirebaseMessaging chain, but only while the "isIntroOpened"
 * preference is false. With no usable network it shows a centred toast and hands over to
 * LocalVideos.
 */
package com.renlenor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.home.IntroSuccessListener;
import app.home.PredictionLoadListener;

import c.f.c.c0.i_2;
import c.f.c.h_2;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renlenor.sidebar.LocalVideos;

import e.b.c.j;

/**
 * 启动欢迎页
 */
public final class SplashActivity extends j {
    public FirebaseFirestore firestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        Activity activity = this;
        Window win = activity.getWindow();
        // 半透明状态栏
        WindowManager.LayoutParams attributes = win.getAttributes();
        // OR-ing keeps any flags already set on the window while adding the translucent status bar
        // flag.
        attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        win.setAttributes(attributes);
        this.firestore = FirebaseFirestore.b();
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // sends that case to the offline branch.
        NetworkInfo networkInfo = ((ConnectivityManager) this.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            h_2.e(this);
            ((ProgressBar) this.findViewById(R.id.progress)).setVisibility(View.GONE);
            this.firestore.a("update").c().b(new PredictionLoadListener(this));
            SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            // The preference defaults to false, so a launch with no stored value takes the
            // messaging path.
            if(!prefs.getBoolean("isIntroOpened", false)) {
                FirebaseMessaging messaging;
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(h_2.b());
                }
                messaging.d.p(new i_2("cricket")).e(new IntroSuccessListener(this));
            }
        } else {
            Toast toast = Toast.makeText(this.getApplication(), "No Internet Connection", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Offline users go straight to LocalVideos, and finish removes the splash from the
            // back stack so Back does not return to it.
            this.startActivity(new Intent(this, LocalVideos.class));
            this.finish();
        }

    }

}
