// Stand-in for the YouTube player's listener base (R8 name c.a.a.a.b.h.a): j is the ready callback.
package c.a.a.a.b.h;

import c.a.a.a.b.f_2;

public abstract class a {
    public void j(f_2 player) {
    }
}
