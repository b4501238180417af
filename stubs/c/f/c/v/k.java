// Stand-in for Firestore's exception (R8 name c.f.c.v.k).
package c.f.c.v;

public class k extends Exception {
    public k(String message, Throwable cause) {
        super(message, cause);
    }
}
