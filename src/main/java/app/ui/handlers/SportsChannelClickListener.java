/*
 * Click handler for a SportsChannel row that shows the adapter's pending ad when one is flagged as
 * loaded, or else opens the row's link in Video directly.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.renlenor.cricket.Video;
import com.renlenor.sidebar.SportsChannel;

public final class SportsChannelClickListener implements View.OnClickListener {
  public final SportsChannel.ChannelAdapter adapter;
  public final int position;

  public SportsChannelClickListener(SportsChannel.ChannelAdapter channelAdapter, int position) {
    this.adapter = channelAdapter;
    this.position = position;
  }

  // Shows the loaded ad first if there is one, otherwise opens the channel directly.
  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    c.b.a.l ad = adapter.interstitial;
    // Both conditions are needed, because interstitial can stay non-null after adLoaded has been
    // cleared.
    if (ad != null && adapter.adLoaded) {
      ad.d();
      // Clearing the flag right after d() means each stored ad is shown once; later clicks open
      // the channel directly until a new ad sets the flag again.
      adapter.adLoaded = false;
    } else {
      Intent intent = new Intent(adapter.activity, Video.class);
      intent.putExtra("url", adapter.channels.get(position).getLink());
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      adapter.activity.startActivity(intent);
    }
  }
}
