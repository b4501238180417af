/*
 * When task.o() holds, reads the tab_position and prediction fields from each document in the
 * result. For each document it posts a SplashNavRunnable to the main looper, to run 500 ms later.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

import c.f.a.c.l.i_2;
import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.SplashActivity;

import java.util.Iterator;

public final class PredictionLoadListener implements c.f.a.c.l.d_2 {
    public final SplashActivity splashActivity;

    public PredictionLoadListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void a(i_2 task) {
        if (task.o()) {
            Iterator<s> iterator = ((t) task.k()).iterator();
            while (iterator.hasNext()) {
                s document = iterator.next();
                Long tabPosition = (Long) document.c().get("tab_position");
                String prediction = (String) document.c().get("prediction");
                // One runnable is posted per document, so an empty result posts nothing here. A
                // new Handler on the main looper lets this run from any thread.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashNavRunnable(splashActivity, tabPosition, prediction), 500L);
            }
        }
    }
}
