// Stand-in for ExoPlayer's mapped track info (no name in the built code; c.f.a.b.e2.g here): the
// track groups offered to each renderer once the player has loaded its source. Renderer 0 is video.
package c.f.a.b.e2;

import c.f.a.b.c2.p0;

public class g {
    private final p0[] rendererTrackGroups;

    public g(p0... rendererTrackGroups) {
        this.rendererTrackGroups = rendererTrackGroups;
    }

    public int getRendererCount() {
        return rendererTrackGroups.length;
    }

    public p0 getTrackGroups(int rendererIndex) {
        return rendererTrackGroups[rendererIndex];
    }
}
