/*
 * Click handler for a link row in LinkAdapter. If the link's show flag is not "true", it shows a
 * toast. Otherwise a pending ad consumes the first click. After that the link opens one of three
 * ways: YouTube watch links through ACTION_VIEW, other football links in SimpleVideoViewActivity
 * with the lineup, and the rest in Video.
 */
package app.links.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.renlenor.cricket.SimpleVideoViewActivity;
import com.renlenor.cricket.Video;

import java.util.Objects;

public final class VideoClickListener implements View.OnClickListener {
    public final LinkAdapter adapter;
    public final int position;

    public VideoClickListener(LinkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (Objects.equals(adapter.links.get(position).getShow(), "true")) {
            c.b.a.l ad;
            Intent videoIntent;
            if (Objects.equals(adapter.sport, "football")) {
                ad = adapter.ad;
                // When ad is set and adFilled is true, this click only calls ad.d() and clears
                // adFilled. The link itself opens on the next click.
                if (ad != null && adapter.adFilled) {
                    ad.d();
                    adapter.adFilled = false;
                    return;
                }
                String link = adapter.links.get(position).getLink();
                // The football branch checks only the https form, so an http watch link falls
                // through to SimpleVideoViewActivity.
                if (h.k.e_2.a(link, "https://www.youtube.com/watch", false, 2)) {
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position).getLink())));
                    return;
                }
                videoIntent = new Intent(adapter.activity, SimpleVideoViewActivity.class);
                videoIntent.putExtra("url", adapter.links.get(position).getLink());
                // Only the football branch passes the adapter's lineup along with the url.
                videoIntent.putExtra("linup", adapter.lineup);
            } else {
                ad = adapter.ad;
                if (ad != null && adapter.adFilled) {
                    ad.d();
                    adapter.adFilled = false;
                    return;
                }
                String link = adapter.links.get(position).getLink();
                // Watch URLs open through ACTION_VIEW in either form, http or https.
                if (h.k.e_2.a(link, "http://www.youtube.com/watch", false, 2)
                        || h.k.e_2.a(link, "https://www.youtube.com/watch", false, 2)) {
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position).getLink())));
                    return;
                }
                videoIntent = new Intent(adapter.activity, Video.class);
                videoIntent.putExtra("url", adapter.links.get(position).getLink());
            }
            adapter.activity.startActivity(videoIntent);
        } else {
            // Shown for any show value other than the exact string "true", including null.
            Toast.makeText(adapter.activity, "Link not available now", Toast.LENGTH_LONG).show();
        }
    }

}
