// Stand-in for ExoPlayer's audio attributes (R8 name c.f.a.b.u1.m); a holds the defaults.
package c.f.a.b.u1;

public class m {
    public static final m a = new m();
}
