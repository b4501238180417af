// Stand-in for ExoPlayer's media item (R8 name c.f.a.b.t0); only named by listener signatures.
package c.f.a.b;

public class t0 {
}
