// Stand-in for ExoPlayer's DASH media source: a URI the player opens; its manifest is not parsed.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import c.f.a.b.c2.e0;
import c.f.a.b.c2.t0.h_2;
import c.f.a.b.g2.l;

public class DashMediaSource extends e0 {
    public DashMediaSource(Uri uri, l.a dataSourceFactory, h_2.a chunkSourceFactory, Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory);
    }
}
