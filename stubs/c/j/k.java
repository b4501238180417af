// Stand-in for Razorpay's web view setup (R8 name c.j.k): u readies the checkout page's view.
package c.j;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class k {
    public static void u(Context context, WebView webView, boolean allowFileAccess) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(allowFileAccess);
    }
}
