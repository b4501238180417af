package app.player;

import android.view.View;

public final class PlayerCloseClickListener implements View.OnClickListener {
    public final ConstrainedPlayerViewController owner;

    public PlayerCloseClickListener(ConstrainedPlayerViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // This finishes the whole host activity, not only the player.
        owner.activity.finish();
    }
}
