// Stand-in for a filled AdColony interstitial (R8 name c.b.a.l). The ad service stand-in never
// fills one; d() shows it: the listener hears opened, then closed, on the main looper.
package c.b.a;

import android.os.Handler;
import android.os.Looper;

public class l {
    public final m listener;

    public l(String zoneId, m listener) {
        this.listener = listener;
    }

    public boolean d() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.e(this);
            listener.b(this);
        });
        return true;
    }
}
