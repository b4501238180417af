// Stand-in for AndroidX's GridLayoutManager: accepted, the rows are laid out as a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
