// Stand-in for ExoPlayer's track selector (R8 name c.f.a.b.e2.f_2) with its parameters (d_2), their
// builder (e_2) and a selection override (f_3). c_4 is the mapped track info, null until the player
// has loaded a source. The player asks select() for its video format and is told through init()
// when the parameters change.
package c.f.a.b.e2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import c.f.a.b.c2.c0;
import c.f.a.b.c2.p0;
import c.f.a.b.n0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public g c_4;
    private d_2 parameters = new e_2().b();
    private Runnable invalidationListener;

    // getParameters
    public d_2 d() {
        return parameters;
    }

    // setParameters
    public void i(d_2 parameters) {
        this.parameters = parameters;
        if (invalidationListener != null) {
            invalidationListener.run();
        }
    }

    public void init(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    // The format renderer 0 (video) plays: the override's track if one is set, else the highest
    // bitrate within the maximum video size, else the lowest bitrate. Null when disabled or no track.
    public n0 select() {
        if (c_4 == null || c_4.getRendererCount() == 0 || parameters.getRendererDisabled(0)) {
            return null;
        }
        p0 groups = c_4.getTrackGroups(0);
        f_3 override = parameters.getSelectionOverride(0, groups);
        if (override != null) {
            return override.tracks.length == 0 ? null : groups.get(override.groupIndex).getFormat(override.tracks[0]);
        }
        n0 best = null;
        n0 lowest = null;
        for (int i = 0; i < groups.length; i++) {
            c0 group = groups.get(i);
            for (int j = 0; j < group.length; j++) {
                n0 format = group.getFormat(j);
                if (lowest == null || format.bitrate < lowest.bitrate) {
                    lowest = format;
                }
                if (format.width <= parameters.maxVideoWidth && format.height <= parameters.maxVideoHeight
                        && (best == null || format.bitrate > best.bitrate)) {
                    best = format;
                }
            }
        }
        return best != null ? best : lowest;
    }

    // Parameters: read-only; a() gives a builder holding a copy.
    public static class d_2 {
        public final String preferredAudioLanguage;
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        private final SparseArray<Map<p0, f_3>> overrides;
        private final SparseBooleanArray rendererDisabled;

        d_2(e_2 builder) {
            preferredAudioLanguage = builder.a;
            maxVideoWidth = builder.f;
            maxVideoHeight = builder.g;
            overrides = copy(builder.D);
            rendererDisabled = builder.E.clone();
        }

        // buildUpon
        public e_2 a() {
            e_2 builder = new e_2();
            builder.a = preferredAudioLanguage;
            builder.f = maxVideoWidth;
            builder.g = maxVideoHeight;
            builder.D = copy(overrides);
            builder.E = rendererDisabled.clone();
            return builder;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabled.get(rendererIndex);
        }

        public f_3 getSelectionOverride(int rendererIndex, p0 groups) {
            Map<p0, f_3> map = overrides.get(rendererIndex);
            return map == null ? null : map.get(groups);
        }

        private static SparseArray<Map<p0, f_3>> copy(SparseArray<Map<p0, f_3>> from) {
            SparseArray<Map<p0, f_3>> to = new SparseArray<>();
            for (int i = 0; i < from.size(); i++) {
                to.put(from.keyAt(i), new HashMap<>(from.valueAt(i)));
            }
            return to;
        }
    }

    // Parameters builder: a preferred audio language, f/g maximum video width/height, D selection
    // overrides per renderer, E disabled renderers; b() builds.
    public static class e_2 {
        public String a;
        public int f = Integer.MAX_VALUE;
        public int g = Integer.MAX_VALUE;
        public SparseArray<Map<p0, f_3>> D = new SparseArray<>();
        public SparseBooleanArray E = new SparseBooleanArray();

        public d_2 b() {
            return new d_2(this);
        }
    }

    // Selection override: the chosen tracks of one group.
    public static class f_3 {
        public final int groupIndex;
        public final int[] tracks;

        public f_3(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof f_3 && ((f_3) other).groupIndex == groupIndex
                    && Arrays.equals(((f_3) other).tracks, tracks);
        }

        @Override
        public int hashCode() {
            return 31 * groupIndex + Arrays.hashCode(tracks);
        }
    }
}
