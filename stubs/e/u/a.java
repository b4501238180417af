// Stand-in for the player factory the controllers call (R8 name e.u.a): K builds a player with a
// track selector and a renderers factory.
package e.u;

import android.content.Context;

import c.f.a.b.e2.f_2;
import c.f.a.b.h0;
import c.f.a.b.o1;

public final class a {
    private a() {
    }

    public static o1 K(Context context, f_2 trackSelector, h0 renderersFactory) {
        return new o1(context, trackSelector);
    }
}
