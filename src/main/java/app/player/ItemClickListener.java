/*
 * Forwards a click, together with the clicked view, to MatchAdapter's item listener. The position
 * is captured when the listener is built and is not read again.
 */
package app.player;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final MatchAdapter.OnItemClickListener listener;
    public final int position;

    public ItemClickListener(MatchAdapter.OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
