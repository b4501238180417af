// Stand-in for Play services' task success listener (R8 name c.f.a.c.l.f_2).
package c.f.a.c.l;

public interface f_2 {
    void onSuccess(Object result);
}
