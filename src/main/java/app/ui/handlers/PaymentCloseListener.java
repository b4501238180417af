/*
 * Click handler that closes the PaymentActivity it was built with by finishing it, with no other
 * state.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.PaymentActivity;

public final class PaymentCloseListener implements View.OnClickListener {
  public final PaymentActivity activity;

  public PaymentCloseListener(PaymentActivity paymentActivity) {
    this.activity = paymentActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
