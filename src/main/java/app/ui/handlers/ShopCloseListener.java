/*
 * Click handler that closes its ShopActivity by calling finish on the activity passed to the
 * constructor.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.ShopActivity;

public final class ShopCloseListener implements View.OnClickListener {
  public final ShopActivity activity;

  public ShopCloseListener(ShopActivity shopActivity) {
    this.activity = shopActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
