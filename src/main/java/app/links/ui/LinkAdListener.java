/*
 * Receives the callbacks of the ad request that LinkAdapter makes for one link row. Most callbacks
 * only log a fixed event name under adapter.logTag. f stores the delivered ad on the adapter and
 * sets adFilled, and g clears adFilled. b opens the link at position: a YouTube watch URL goes to
 * an ACTION_VIEW intent, and any other link goes to SimpleVideoViewActivity with the lineup for
 * football, or to Video otherwise.
 */
package app.links.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.renlenor.cricket.SimpleVideoViewActivity;
import com.renlenor.cricket.Video;

public final class LinkAdListener extends c.b.a.m {

    public final LinkAdapter adapter;
    public final int position;

    /**
     * position is fixed here, so b opens whichever entry sits at that index in adapter.links at
     * the moment b runs.
     */
    public LinkAdListener(LinkAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void a(c.b.a.l ad) {
        Log.d(adapter.logTag, "onClicked");
    }

    @Override
    public void b(c.b.a.l ad) {
        Log.d(adapter.logTag, "onClosed");
        Intent intent;
        if ("football".equals(adapter.sport)) {

            // matches needs the whole string to fit, so the trailing .* allows any query after
            // watch; only the www host over http or https qualifies.
            if (adapter.links.get(position).getLink().matches("https?://www\\.youtube\\.com/watch.*")) {
                adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position).getLink())));

            } else {
                intent = new Intent(adapter.activity, SimpleVideoViewActivity.class);
                intent.putExtra("url", adapter.links.get(position).getLink());
                // The lineup travels under the extra key linup, and the receiving screen must read
                // that exact key.
                intent.putExtra("linup", adapter.lineup);
                adapter.activity.startActivity(intent);
            }

        } else {
            if (adapter.links.get(position).getLink().matches("https?://www\\.youtube\\.com/watch.*")) {
                adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position).getLink())));

            } else {
                intent = new Intent(adapter.activity, Video.class);
                intent.putExtra("url", adapter.links.get(position).getLink());
                adapter.activity.startActivity(intent);
            }

        }

    }

    @Override
    public void c(c.b.a.l ad) {
        Log.d(adapter.logTag, "onExpiring");
    }

    @Override
    public void d(c.b.a.l ad) {
        Log.d(adapter.logTag, "onLeftApplication");
    }

    @Override
    public void e(c.b.a.l ad) {
        Log.d(adapter.logTag, "onOpened");
    }

    @Override
    public void f(c.b.a.l ad) {
        // ad and adFilled live on the adapter and are shared by every listener it creates, so the
        // most recent callback decides their values.
        adapter.ad = ad;
        adapter.adFilled = true;
        Log.d(adapter.logTag, "onRequestFilled");
    }

    @Override
    public void g(c.b.a.n zone) {
        Log.d(adapter.logTag, "onRequestNotFilled");
        adapter.adFilled = false;
    }
}
