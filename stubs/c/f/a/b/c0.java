// Stand-in for ExoPlayer's base player (R8 name c.f.a.b.c0); o1 is the player.
package c.f.a.b;

public abstract class c0 implements f1 {
    // getCurrentManifest
    public abstract Object b();
}
