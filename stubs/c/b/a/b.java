// Stand-in for the AdColony ad service (R8 name c.b.a.b): configure accepts any app; every banner and
// interstitial request answers "not filled" later on the main looper, so the no-ad paths run.
package c.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b {
    public static boolean e(Context context, g_2 options, String appId, String zoneId) {
        return true;
    }

    // Banner request: the listener's f(zone) is the not-filled callback.
    public static boolean j(String zoneId, f_2 listener, d_2 size, c_2 options) {
        new Handler(Looper.getMainLooper()).post(() -> listener.f(new n(zoneId)));
        return true;
    }

    // Interstitial request: the listener's g(zone) is the not-filled callback.
    public static boolean k(String zoneId, m listener, c_2 options) {
        new Handler(Looper.getMainLooper()).post(() -> listener.g(new n(zoneId)));
        return true;
    }
}
