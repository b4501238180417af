// Stand-in for ExoPlayer's media source (no name in the built code; c.f.a.b.c2.e0 here): a URI and
// the data source factory that opens it. load() reads what the player needs from the opened
// stream (here: that it can be read) and gives the manifest, if any, and sets the duration where
// the media gives it; tracks() lists the track groups the manifest offers to the video renderer.
package c.f.a.b.c2;

import android.net.Uri;

import c.f.a.b.g2.l;
import c.f.a.b.o1;

import java.io.IOException;
import java.io.InputStream;

public class e0 {
    public final Uri uri;
    public final l.a dataSourceFactory;
    // The media's duration in ms, o1.TIME_UNSET while not known.
    public long durationMs = o1.TIME_UNSET;

    public e0(Uri uri, l.a dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Object load(InputStream in) throws IOException {
        in.read();
        return null;
    }

    public p0 tracks(Object manifest) {
        return new p0();
    }
}
