/*
 * Handles the quality button of a PlayerViewController by opening the track selection dialog
 * titled Available Quality. The dialog is seeded with the current text of the owner's quality
 * view. While c_4 on the track selector is null, clicks do nothing.
 */
package app.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import c.f.a.b.o1;

import com.renlenor.cricket.TrackSelectionDialog;

public final class PlayerQualityClickListener implements View.OnClickListener {
    public final PlayerViewController owner;

    public PlayerQualityClickListener(PlayerViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Log.d("tag", "playVideoInExoPlayer:");
        if (owner.getTrackSelector().c_4 != null) {
            Activity activity = owner.activity;
            c.f.a.b.e2.f_2 trackSelector = owner.getTrackSelector();
            // The label is read from the view on every click, so it shows whatever the owner last
            // wrote there.
            String quality = owner.getQualityView().getText().toString();
            o1 player = owner.player;
            // The current quality label and the owner go to the dialog. Only pair.first is
            // used, and it must be an AlertDialog.
            Pair pair = TrackSelectionDialog.getDialog(activity, "Available Quality", trackSelector, 0, owner, quality, player.r);
            ((AlertDialog) pair.first).show();
        }
    }
}
