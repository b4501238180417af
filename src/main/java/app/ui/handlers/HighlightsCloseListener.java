/*
 * Click handler that closes its Highlights screen by calling finish on the activity passed to the
 * constructor.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.Highlights;

public final class HighlightsCloseListener implements View.OnClickListener {
  public final Highlights activity;

  public HighlightsCloseListener(Highlights highlights) {
    this.activity = highlights;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
