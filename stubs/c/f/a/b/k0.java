// Stand-in for ExoPlayer's playback exception (R8 name c.f.a.b.k0): why a source could not play.
package c.f.a.b;

public class k0 extends Exception {
    public k0(Throwable cause) {
        super(cause.toString(), cause);
    }
}
