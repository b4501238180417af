// Stand-in for Razorpay's chrome client for the checkout page (R8 name c.j.e3).
package c.j;

import android.webkit.WebChromeClient;

public class e3 extends WebChromeClient {
}
