// Stand-in for AdColony's banner listener (R8 name c.b.a.f_2): a clicked, b closed, c left the
// application, d opened, e request filled (with the banner view), f request not filled.
package c.b.a;

public abstract class f_2 {
    public void a(e_2 ad) {
    }

    public void b(e_2 ad) {
    }

    public void c(e_2 ad) {
    }

    public void d(e_2 ad) {
    }

    public abstract void e(e_2 ad);

    public void f(n zone) {
    }
}
