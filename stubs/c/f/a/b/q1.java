// Stand-in for ExoPlayer's timeline (R8 name c.f.a.b.q1): handed to listeners when a source has
// loaded; it carries nothing here.
package c.f.a.b;

public class q1 {
}
