// Stand-in for the Firebase entry object of the Kotlin extensions (R8 name c.f.c.b0.a).
package c.f.c.b0;

public class a {
    public static final a a = new a();
}
