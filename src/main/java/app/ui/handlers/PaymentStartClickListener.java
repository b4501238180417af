/*
 * Reads the amount field of PaymentActivity, stores the amount on the activity, and builds a JSON
 * options object with name, description, INR currency, that amount, prefilled contact details and
 * a retry block allowing up to four attempts. The object is passed to checkout.b together with the
 * activity. An exception thrown while building or passing the options is logged under the
 * activity's log tag rather than rethrown.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.renlenor.R;
import com.renlenor.sidebar.PaymentActivity;

import org.json.JSONObject;

public final class PaymentStartClickListener implements View.OnClickListener {
  public final PaymentActivity activity;

  public PaymentStartClickListener(PaymentActivity paymentActivity) {
    this.activity = paymentActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    PaymentActivity activity = this.activity;
    // An empty field falls back to 1000, which at the hundredths scale used below equals 10 whole
    // units, and the activity's onEmptyAmount is called.
    if (((EditText) activity.findViewById(R.id.amount)).getText().toString().equals("")) {
      activity.amount = 1000;
      activity.onEmptyAmount();
    } else {
      // The entered amount is converted to the smallest currency unit.
      activity.amount = Integer.parseInt(((EditText) activity.findViewById(R.id.amount)).getText().toString()) * 100;
    }
    c.j.o checkout = new c.j.o();
    try {
      JSONObject options = new JSONObject();
      options.put("name", "SportEM");
      options.put("description", "sports in every minute");
      options.put("currency", "INR");
      // This is the value just stored on the activity, so typing "25" sends 2500.
      options.put("amount", activity.amount);
      JSONObject prefill = new JSONObject();
      prefill.put("email", "test@razorpay.com");
      prefill.put("contact", "9876543210");
      options.put("prefill", prefill);
      JSONObject retry = new JSONObject();
      retry.put("enabled", true);
      retry.put("max_count", 4);
      options.put("retry", retry);
      checkout.b(activity, options);
    } catch (Exception e) {
      Log.e(activity.logTag, "Error in starting Razorpay Checkout", e);
    }
  }
}
