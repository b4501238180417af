// Stand-in for ExoPlayer's playback parameters (R8 name c.f.a.b.c1): speed and pitch.
package c.f.a.b;

public class c1 {
    public final float a;

    public c1(float speed, float pitch) {
        this.a = speed;
    }
}
