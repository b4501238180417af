package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlenor.SplashActivity;

public final class IntroSuccessListener implements c.f.a.c.l.f_2 {
    public final SplashActivity splashActivity;

    public IntroSuccessListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    // Remembers that the intro has been shown.
    @Override
    public final void onSuccess(Object result) {
        // The file name and key must match wherever isIntroOpened is read.
        SharedPreferences.Editor editor = splashActivity.getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isIntroOpened", true);
        // apply() writes in the background, so this callback does not wait for the disk.
        editor.apply();
    }
}
