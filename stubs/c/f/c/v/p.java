// Stand-in for Firestore's listener registration (R8 name c.f.c.v.p): remove() stops delivery.
package c.f.c.v;

public class p {
    private volatile boolean removed;

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
