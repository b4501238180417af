// Stand-in for an AdColony zone (R8 name c.b.a.n), as handed to the not-filled callbacks.
package c.b.a;

public class n {
    public final String zoneId;

    public n(String zoneId) {
        this.zoneId = zoneId;
    }
}
