// Stand-in for ExoPlayer's extractors factory (R8 name c.f.a.b.y1.f_2). Nothing is demuxed here,
// so it carries nothing.
package c.f.a.b.y1;

public class f_2 {
}
