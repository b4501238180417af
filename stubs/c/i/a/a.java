// Stand-in for the dialog library's button callback (R8 name c.i.a.a).
package c.i.a;

public interface a {
    void a(b dialog);
}
