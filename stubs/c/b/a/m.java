// Stand-in for AdColony's interstitial listener (R8 name c.b.a.m): a clicked, b closed,
// c expiring, d left the application, e opened, f request filled, g request not filled.
package c.b.a;

public abstract class m {
    public void a(l ad) {
    }

    public void b(l ad) {
    }

    public void c(l ad) {
    }

    public void d(l ad) {
    }

    public void e(l ad) {
    }

    public abstract void f(l ad);

    public void g(n zone) {
    }
}
