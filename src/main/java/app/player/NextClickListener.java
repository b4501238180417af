package app.player;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final FullscreenPlayerFragment owner;

    public NextClickListener(FullscreenPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FullscreenPlayerFragment fragment = this.owner;
        // The field is incremented first, so playVideo gets and keeps the new index: 2 becomes 3.
        fragment.playVideo(++fragment.currentIndex);
    }
}
