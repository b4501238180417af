/*
 * Click handler that closes the LocalVideos screen it was built with by finishing that activity,
 * and keeps no other state.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.LocalVideos;

public final class LocalVideosCloseListener implements View.OnClickListener {
  public final LocalVideos activity;

  public LocalVideosCloseListener(LocalVideos localVideos) {
    this.activity = localVideos;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
