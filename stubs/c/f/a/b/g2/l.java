// Stand-in for ExoPlayer's data source (R8 name c.f.a.b.g2.l); its factory l.a opens a URI for
// reading.
package c.f.a.b.g2;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface l {
    interface a {
        InputStream open(Uri uri) throws IOException;
    }
}
