/*
 * Builds a "More" screen and handles its store-related actions. The screen's layout is inflated,
 * Firestore reads of the "update" and "version" collections are handed to listeners together with
 * the fragment and the view, storage permissions are checked, and each menu row gets its own click
 * listener. The firestore field is assigned during that setup and must be set before loadVersion
 * runs. openStore sends the user to the app's store page, and T unregisters any update receiver
 * that is still held.
 */
package app.download;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;

import java.lang.reflect.Field;

import h.h.b.e_2;

public final class MoreFragment extends e.l.b.m {
    public ProgressDialog progressDialog;
    public String updateMessage;
    public String apkUrl;
    public String playStoreFlag;
    public FirebaseFirestore firestore;
    // The update download's receiver while it is registered on the activity
    public InstallReceiver installReceiver;

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            e_2.e(inflater, "inflater");
            // Starts true and is cleared below unless the context exists and reports either
            // Samsung experience feature.
            boolean isSamsung = true;
            View view = inflater.inflate(R.layout.fragment_more, container, false);
            FirebaseFirestore instance = FirebaseFirestore.b();
            this.firestore = instance;
            e_2.c(instance);
            instance.a("update").c().b(new RateVisibilityListener(this, view));
            Context ctx = n();
            // The null check comes first, so a missing context never reaches the package manager
            // calls.
            if (ctx == null || (!ctx.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile") && !ctx.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite"))) {
                isSamsung = false;
            }
            if (isSamsung) {
                // Derives the One UI version from SEM_PLATFORM_INT; the result is not used
                Field field = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
                e_2.d(field, "Build.VERSION::class.java.getDeclaredField(\"SEM_PLATFORM_INT\")");
                // Worked example: a field value of 110500 leaves 20500, which gives majorVersion
                // 2, a remainder of 500 and minorVersion 5; a negative difference skips the split.
                int semPlatformInt = field.getInt(null) - 90000;
                if (semPlatformInt >= 0) {
                    int majorVersion = semPlatformInt / 10000;
                    semPlatformInt %= 10000;
                    int minorVersion = semPlatformInt / 100;
                }
            }
            e_2.d(view, "view");
            // Runtime permission checks exist only from API 23, so older releases are logged as
            // granted without a check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (q0().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && q0().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.v("TAG", "Storage permission is granted");
                } else {
                    Log.v("TAG", "Storage permission is revoked");
                    // The two permissions are requested in one call, with request code 1.
                    o0(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            } else {
                Log.v("TAG", "Storage permission is granted");
            }
            // Runs after firestore was assigned above, because loadVersion reads that field.
            loadVersion(view);
            ((LinearLayout) view.findViewById(R.id.pay)).setOnClickListener(new PaymentClickListener(this));
            ((LinearLayout) view.findViewById(R.id.local)).setOnClickListener(new LocalVideosClickListener(this));
            ((LinearLayout) view.findViewById(R.id.stream)).setOnClickListener(new StreamClickListener(this));
            ((LinearLayout) view.findViewById(R.id.feedback)).setOnClickListener(new FeedbackClickListener(this));
            ((LinearLayout) view.findViewById(R.id.channel)).setOnClickListener(new SportsChannelClickListener(this));
            ((LinearLayout) view.findViewById(R.id.rate)).setOnClickListener(new RateClickListener(this));
            ((LinearLayout) view.findViewById(R.id.yt)).setOnClickListener(new HighlightsClickListener(this));
            ((LinearLayout) view.findViewById(R.id.live)).setOnClickListener(new LiveScoreClickListener(this));
            ((LinearLayout) view.findViewById(R.id.league)).setOnClickListener(new LeagueClickListener(this));
            ((LinearLayout) view.findViewById(R.id.terms)).setOnClickListener(new DisclaimerClickListener(this));
            ((LinearLayout) view.findViewById(R.id.share)).setOnClickListener(new ShareClickListener(this));
            return view;
        } catch (Throwable t) {
            // Reflection can throw checked exceptions such as NoSuchFieldException; rethrow passes
            // them on unchanged rather than wrapping them.
            throw rethrow(t);
        }
    }

    @Override
    public void T() {
        Q = true;
        // The null check lets T run when no receiver was registered. Clearing the field afterwards
        // prevents a second unregister, which Android rejects with IllegalArgumentException.
        if (installReceiver != null) {
            p0().unregisterReceiver(installReceiver);
            installReceiver = null;
        }
    }

    public final void loadVersion(View view) {
        FirebaseFirestore firebaseFirestore = this.firestore;
        e_2.c(firebaseFirestore);
        // The read of "version" is handed to UpdateCheckListener together with the fragment and
        // the view.
        firebaseFirestore.a("version").c().b(new UpdateCheckListener(this, view));
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            return dialog;
        }
        // Reached only while progressDialog is unset; if e_2.k returns, throw null raises a
        // NullPointerException, so callers never receive null.
        e_2.k("progressDialog");
        throw null;
    }

    public final void openStore() {
        try {
            // If the Play Store package is installed, its launch intent is pointed at its URL
            // handler activity with the app's market details URI; otherwise a generic VIEW intent
            // carries that URI.
            Intent storeIntent = q0().getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (storeIntent != null) {
                storeIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                storeIntent.setData(Uri.parse(e_2.i("market://details?id=", "com.renlenor")));
            } else {
                storeIntent = new Intent("android.intent.action.VIEW", Uri.parse(e_2.i("market://details?id=", "com.renlenor")));
            }
            C0(storeIntent);
        } catch (ActivityNotFoundException e) {
            // Runs when no activity can handle the store intent; the web details page is opened
            // instead.
            C0(new Intent("android.intent.action.VIEW", Uri.parse(e_2.i("https://play.google.com/store/apps/details?id=", "com.renlenor"))));
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw rethrow(t);
        // the method never returns normally.
        throw (T) thrown;
    }
}
