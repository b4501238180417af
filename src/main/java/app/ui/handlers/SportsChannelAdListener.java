/*
 * Ad callbacks for one row of SportsChannel.ChannelAdapter, sharing state with the adapter. f
 * stores the ad in adapter.interstitial and sets adLoaded, the flag SportsChannelClickListener
 * checks before showing an ad. g clears that flag. b opens the row's link in Video, so a channel
 * chosen while an ad is pending opens only after this callback. The remaining callbacks only log.
 */
package app.ui.handlers;

import android.content.Intent;
import android.util.Log;

import com.renlenor.cricket.Video;
import com.renlenor.sidebar.SportsChannel;

public final class SportsChannelAdListener extends c.b.a.m {
    public final SportsChannel.ChannelAdapter adapter;
    public final int position;

    public SportsChannelAdListener(SportsChannel.ChannelAdapter channelAdapter, int position) {
        this.adapter = channelAdapter;
        this.position = position;
    }

    @Override // c.b.a.m
    public void f(c.b.a.l ad) {
        this.adapter.interstitial = ad;
        this.adapter.adLoaded = true;
        Log.d(this.adapter.logTag, "onRequestFilled");
    }

    @Override // c.b.a.m
    public void g(c.b.a.n zone) {
        Log.d(this.adapter.logTag, "onRequestNotFilled");
        // Only the flag is cleared; interstitial may still hold an earlier ad, so callers must go
        // by adLoaded rather than by a non-null ad.
        this.adapter.adLoaded = false;
    }

    // Opens the channel once the ad has been closed.
    @Override // c.b.a.m
    public void b(c.b.a.l ad) {
        Log.d(this.adapter.logTag, "onClosed");
        Intent intent = new Intent(this.adapter.activity, Video.class);
        // position is read when b runs, so it must still index adapter.channels at that time.
        intent.putExtra("url", this.adapter.channels.get(this.position).getLink());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.activity.startActivity(intent);
    }

    @Override // c.b.a.m
    public void a(c.b.a.l ad) {
        Log.d(this.adapter.logTag, "onClicked");
    }

    @Override // c.b.a.m
    public void e(c.b.a.l ad) {
        Log.d(this.adapter.logTag, "onOpened");
    }

    @Override // c.b.a.m
    public void c(c.b.a.l ad) {
        Log.d(this.adapter.logTag, "onExpiring");
    }

    @Override // c.b.a.m
    public void d(c.b.a.l ad) {
        Log.d(this.adapter.logTag, "onLeftApplication");
    }
}
