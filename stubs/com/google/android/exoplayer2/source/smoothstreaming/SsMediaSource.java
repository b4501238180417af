// Stand-in for ExoPlayer's SmoothStreaming media source: a URI the player opens; its manifest is
// not parsed. Factory.a(uri) is createMediaSource.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import c.f.a.b.c2.e0;
import c.f.a.b.g2.l;

public class SsMediaSource extends e0 {
    public SsMediaSource(Uri uri, l.a dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static class Factory {
        private final l.a dataSourceFactory;

        public Factory(l.a dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SsMediaSource a(Uri uri) {
            return new SsMediaSource(uri, dataSourceFactory);
        }
    }
}
