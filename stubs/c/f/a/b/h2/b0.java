// Stand-in for ExoPlayer's utilities (R8 name c.f.a.b.h2.b0): C infers a stream's content type
// from its path (0 DASH, 1 SmoothStreaming, 2 HLS, 3 other); a compares two values.
package c.f.a.b.h2;

import android.net.Uri;

import java.util.Locale;
import java.util.Objects;

public final class b0 {
    private b0() {
    }

    public static int C(Uri uri, String overrideExtension) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return 0;
        }
        if (path.endsWith(".m3u8")) {
            return 2;
        }
        if (path.matches(".*\\.isml?(/manifest)?")) {
            return 1;
        }
        return 3;
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
