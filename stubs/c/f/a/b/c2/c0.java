// Stand-in for ExoPlayer's track group (R8 name c.f.a.b.c2.c0): formats of one content, e.g. the
// variants of an HLS master playlist.
package c.f.a.b.c2;

import c.f.a.b.n0;

public class c0 {
    public final int length;
    private final n0[] formats;

    public c0(n0... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public n0 getFormat(int index) {
        return formats[index];
    }
}
