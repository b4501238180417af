/*
 * Adapts a plain view click into ItemClickListener.onItemClick, passing the position captured when
 * the listener was created together with the clicked view.
 */
package app.links.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemsAdapter.ItemClickListener listener;
    public final int position;

    public PositionClickListener(ItemsAdapter.ItemClickListener listener, int position){
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
