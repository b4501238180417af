// Stand-in for AndroidX's LinearLayoutManager: keeps the orientation that RecyclerView lays its
// rows out in (1 vertical, 0 horizontal, as LinearLayout numbers them).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
