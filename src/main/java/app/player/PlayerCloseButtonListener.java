package app.player;

import android.view.View;

public final class PlayerCloseButtonListener implements View.OnClickListener {
    public final PlayerViewController owner;

    public PlayerCloseButtonListener(PlayerViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // This finishes the whole host activity, not only the player.
        owner.activity.finish();
    }
}
