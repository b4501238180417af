/*
 * Builds the media source for a PlayerViewController from the type detected for the url and writes
 * it to the owner's mediaSource. It then passes that field to the owner's player, enables it
 * through e(true) and seeks to the captured position. The owner's dataSourceFactory must not be
 * null, because every branch checks it with requireNonNull before building a source.
 */
package app.player;

import android.net.Uri;

import c.f.a.b.h2.b0;
import c.f.a.b.o1;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.util.Objects;

public final class PlayerMediaSourceRunnable implements Runnable {
    public final PlayerViewController owner;
    public final String url;
    public final long position;

    public PlayerMediaSourceRunnable(PlayerViewController owner, String url, long position) {
        this.owner = owner;
        this.url = url;
        this.position = position;
    }

    // Builds a media source for the stream type of the url and starts playback at the given position.
    @Override
    public final void run() {
        // Used only by the type 3 branch that does not build an HlsMediaSource; the other branches
        // ignore it.
        c.f.a.b.y1.f_2 extractorsFactory = new c.f.a.b.y1.f_2();
        // 0 to 3 are the cases the logged labels name. Any other value keeps the owner's
        // previous mediaSource, and if that is null, requireNonNull below throws.
        int type = b0.C(Uri.parse(url), null);
        if (type == 0) {
            System.out.println("********type TYPE_DASH");
            Uri uri = Uri.parse(url);
            c.f.a.b.g2.l.a dataSourceFactory = Objects.requireNonNull(owner.dataSourceFactory);
            // For DASH, the chunk source factory is built over the same data source factory, so
            // segments and the manifest load the same way.
            c.f.a.b.c2.t0.h_2.a chunkSourceFactory = new c.f.a.b.c2.t0.h_2.a(dataSourceFactory);
            owner.mediaSource = new DashMediaSource(uri, dataSourceFactory, chunkSourceFactory, null, null);
        } else if (type == 1) {
            System.out.println("********type TYPE_SS");
            owner.mediaSource = new SsMediaSource.Factory(Objects.requireNonNull(owner.dataSourceFactory)).a(Uri.parse(url));
        } else if (type == 2) {
            System.out.println("********type TYPE_HLS");
            owner.mediaSource = new HlsMediaSource.Factory(Objects.requireNonNull(owner.dataSourceFactory)).a(Uri.parse(url));
        } else if (type == 3) {
            System.out.println("********type TYPE_OTHER");
            if (!h.k.e_2.a(url, ".m3u8", false, 2)) {
                Uri uri = Uri.parse(url);
                owner.mediaSource = new c.f.a.b.c2.t(uri, Objects.requireNonNull(owner.dataSourceFactory), extractorsFactory, null, null);
            } else {
                owner.mediaSource = new HlsMediaSource.Factory(Objects.requireNonNull(owner.dataSourceFactory)).a(Uri.parse(url));
            }
        }
        // The seek always targets window index 0, at the position given to the constructor.
        o1 player = owner.player;
        player.V(Objects.requireNonNull(owner.mediaSource));
        player.R();
        owner.player.e(true);
        owner.player.j(0, position);
    }
}
