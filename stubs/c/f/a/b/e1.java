// Stand-in for the default bodies of ExoPlayer's event listener callbacks (R8 name c.f.a.b.e1):
// a listener that doesn't care about an event hands it here, and nothing happens.
package c.f.a.b;

import c.f.a.b.c2.p0;

public final class e1 {
    private e1() {
    }

    public static void a(f1.a listener, boolean enabled) {
    }

    public static void b(f1.a listener, boolean active) {
    }

    public static void d(f1.a listener, boolean enabled) {
    }

    public static void e(f1.a listener, t0 mediaItem, int reason) {
    }

    public static void f(f1.a listener, boolean playWhenReady, int playbackState) {
    }

    public static void g(f1.a listener, c1 parameters) {
    }

    public static void h(f1.a listener, int mode) {
    }

    public static void j(f1.a listener, boolean playWhenReady, int reason) {
    }

    public static void k(f1.a listener, int reason) {
    }

    public static void l(f1.a listener, int reason) {
    }

    public static void m(f1.a listener) {
    }

    public static void n(f1.a listener, boolean enabled) {
    }

    public static void p(f1.a listener, q1 timeline, Object manifest, int reason) {
    }

    public static void q(f1.a listener, p0 trackGroups, c.f.a.b.e2.k selections) {
    }
}
