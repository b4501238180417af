// Stand-in for Razorpay's Checkout (R8 name c.j.o). Billing answers unpaid: b(activity, options)
// (open) leads to the activity's payment-error callback later on the main looper; nothing here
// calls the success callback.
package c.j;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class o {
    // The checkout page the caller preloads (m), and the values it resets before that (n, o, p).
    public static WebView m;
    public static long n;
    public static long o;
    public static boolean p;

    public static final int PAYMENT_NOT_MADE = 0;

    public void b(Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity instanceof e1) {
                ((e1) activity).a(PAYMENT_NOT_MADE, "Payment not completed");
            }
        });
    }
}
