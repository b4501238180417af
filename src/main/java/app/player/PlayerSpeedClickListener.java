package app.player;

import android.view.View;

public final class PlayerSpeedClickListener implements View.OnClickListener {
    public final PlayerViewController owner;

    public PlayerSpeedClickListener(PlayerViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The field is incremented first, so applySpeed gets and keeps the new index: 2 becomes 3.
        owner.applySpeed(++owner.speedIndex);
    }
}
