package app.home;

import android.app.Activity;
import android.content.SharedPreferences;

import com.renlenor.SplashActivity;

public final class IntroSuccessListener implements c.f.a.c.l.f_2 {
    public final SplashActivity splashActivity;

    public IntroSuccessListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    // Remembers that the intro has been shown.
    @Override
    public final void onSuccess(Object obj) {
        Activity activity = this.splashActivity;
        // Mode 0 is MODE_PRIVATE. The file name and key must match wherever isIntroOpened is read.
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("myPrefs", 0).edit();
        editor.putBoolean("isIntroOpened", true);
        // apply() writes in the background, so this callback does not wait for the disk.
        editor.apply();
    }
}
