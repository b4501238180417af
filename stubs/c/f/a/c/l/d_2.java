// Stand-in for Play services' task on-complete listener (R8 name c.f.a.c.l.d_2).
package c.f.a.c.l;

public interface d_2 {
    void a(i_2 task);
}
