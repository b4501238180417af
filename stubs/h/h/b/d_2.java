// Stand-in for kotlin-stdlib's DefaultConstructorMarker under its R8 name h.h.b.d_2: the type of
// the unused last parameter of the models' defaults constructors (the stdlib's is final).
package h.h.b;

public final class d_2 {
    private d_2() {
    }
}
