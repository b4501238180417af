// Stand-in for AndroidX's RecyclerView as a plain vertical LinearLayout: setting an adapter
// creates and binds one holder per item and adds its view, and so does a notify. Adapter and
// ViewHolder are also known under their R8 names d_2 and z.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // Every row has the same size here anyway.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.view = this;
            bindAll(adapter);
        }
    }

    private <VH extends ViewHolder> void bindAll(Adapter<VH> adapter) {
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        // Binds the rows anew in the list that shows this adapter.
        public final void notifyDataSetChanged() {
            if (view != null && view.adapter == this) {
                view.setAdapter(this);
            }
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    // The adapter under its R8 name: a() item count, c(...) bind, d(...) create.
    public abstract static class d_2 extends Adapter<z> {
        public abstract int a();

        public abstract void c(z holder, int position);

        public abstract z d(ViewGroup parent, int viewType);

        @Override
        public final z onCreateViewHolder(ViewGroup parent, int viewType) {
            return d(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(z holder, int position) {
            c(holder, position);
        }

        @Override
        public final int getItemCount() {
            return a();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        // The adapter position this holder was bound to, -1 before binding.
        public final int k() {
            return position;
        }
    }

    // The holder under its R8 name; b is the item view.
    public abstract static class z extends ViewHolder {
        public final View b;

        public z(View itemView) {
            super(itemView);
            b = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
