// Stand-in for AdColony's banner size (R8 name c.b.a.d_2); a is the standard banner size.
package c.b.a;

public class d_2 {
    public static final d_2 a = new d_2();
}
