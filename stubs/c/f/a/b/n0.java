// Stand-in for ExoPlayer's track format (no name in the built code; c.f.a.b.n0 here): id, bitrate
// and video size of one track, -1 where not known.
package c.f.a.b;

public class n0 {
    public static final int NO_VALUE = -1;
    public final int bitrate;
    public final int width;
    public final int height;

    public n0(int bitrate, int width, int height) {
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
