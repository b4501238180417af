// Stand-in for Razorpay's web view client for the checkout page (R8 name c.j.n).
package c.j;

import android.webkit.WebViewClient;

public class n extends WebViewClient {
}
