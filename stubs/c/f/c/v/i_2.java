// Stand-in for Firestore's snapshot event listener (R8 name c.f.c.v.i_2): gets a snapshot, or null
// and the error.
package c.f.c.v;

public interface i_2 {
    void a(Object value, k error);
}
