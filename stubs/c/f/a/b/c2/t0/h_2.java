// Stand-in for ExoPlayer's DASH chunk source (R8 name c.f.a.b.c2.t0.h_2) and its factory h_2.a.
package c.f.a.b.c2.t0;

import c.f.a.b.g2.l;

public class h_2 {
    public static class a {
        public a(l.a dataSourceFactory) {
        }
    }
}
