// Stand-in for ExoPlayer's renderers factory (R8 name c.f.a.b.h0). Nothing is rendered here, so
// it carries nothing.
package c.f.a.b;

public class h0 {
}
