/*
 * Click handler that closes its SportsChannel screen by calling finish on the activity given to
 * the constructor.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.SportsChannel;

public final class SportsChannelCloseListener implements View.OnClickListener {
  public final SportsChannel activity;

  public SportsChannelCloseListener(SportsChannel sportsChannel) {
    this.activity = sportsChannel;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
