// Stand-in for ExoPlayer's track selection array (R8 name c.f.a.b.e2.k); the selected format is
// the player's field r.
package c.f.a.b.e2;

public class k {
}
