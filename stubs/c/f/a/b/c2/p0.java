// Stand-in for ExoPlayer's track group array (R8 name c.f.a.b.c2.p0): the track groups one
// renderer is offered.
package c.f.a.b.c2;

public class p0 {
    public final int length;
    private final c0[] groups;

    public p0(c0... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public c0 get(int index) {
        return groups[index];
    }
}
