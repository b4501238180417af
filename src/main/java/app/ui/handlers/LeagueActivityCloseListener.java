/*
 * Click handler that ends the LeagueActivity it holds by calling finish on it, typically for a
 * back or close control.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.LeagueActivity;

public final class LeagueActivityCloseListener implements View.OnClickListener {
  public final LeagueActivity activity;

  public LeagueActivityCloseListener(LeagueActivity leagueActivity) {
    this.activity = leagueActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
