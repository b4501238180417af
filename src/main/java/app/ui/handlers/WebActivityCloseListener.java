/*
 * Click handler that closes its WebActivity by calling finish on the activity given to the
 * constructor.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.WebActivity;

public final class WebActivityCloseListener implements View.OnClickListener {
  public final WebActivity activity;

  public WebActivityCloseListener(WebActivity webActivity) {
    this.activity = webActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
