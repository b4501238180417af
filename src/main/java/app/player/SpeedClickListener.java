package app.player;

import android.view.View;

public final class SpeedClickListener implements View.OnClickListener {
    public final ConstrainedPlayerViewController owner;

    public SpeedClickListener(ConstrainedPlayerViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The field is incremented first, so applySpeed gets and keeps the new index: 2 becomes 3.
        owner.applySpeed(++owner.speedIndex);
    }
}
