/*
 * Click handler that ends the StreamActivity it holds by calling finish on it, and keeps no other
 * state.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.StreamActivity;

public final class StreamCloseListener implements View.OnClickListener {
  public final StreamActivity activity;

  public StreamCloseListener(StreamActivity streamActivity) {
    this.activity = streamActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
