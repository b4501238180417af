// Stand-in for AdColony's per-request ad options (R8 name c.b.a.c_2); no option is read.
package c.b.a;

public class c_2 {
}
