// Stand-in for ExoPlayer's extractor media source (R8 name c.f.a.b.c2.t): a plain media file or
// stream.
package c.f.a.b.c2;

import android.net.Uri;
import android.os.Handler;

import c.f.a.b.g2.l;
import c.f.a.b.y1.f_2;

public class t extends e0 {
    public t(Uri uri, l.a dataSourceFactory, f_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory);
    }
}
