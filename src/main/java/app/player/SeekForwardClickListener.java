package app.player;

import android.view.View;

public final class SeekForwardClickListener implements View.OnClickListener {
    public final MiniPlayerFragment owner;

    public SeekForwardClickListener(MiniPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MiniPlayerFragment fragment = this.owner;
        // The field is incremented first, so playVideo gets and keeps the new index: 2 becomes 3.
        fragment.playVideo(++fragment.currentIndex);
    }
}
