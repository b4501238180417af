/*
 * Opens HomeActivity from the splash screen, passing the tab position as the int extra pos and the
 * prediction as an extra. It then finishes the splash screen so it leaves the back stack.
 */
package app.home;

import android.content.Intent;

import com.renlenor.HomeActivity;
import com.renlenor.SplashActivity;

public final class SplashNavRunnable implements Runnable {
    public final SplashActivity splashActivity;
    public final Long tabPosition;
    public final String prediction;

    public SplashNavRunnable(SplashActivity splashActivity, Long tabPosition, String prediction) {
        this.splashActivity = splashActivity;
        this.tabPosition = tabPosition;
        this.prediction = prediction;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(splashActivity, HomeActivity.class);
        // The Long is narrowed to int and must not be null, because longValue() unboxes it.
        intent.putExtra("pos", (int) tabPosition.longValue());
        intent.putExtra("prediction", prediction);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
