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
        PlayerViewController fragment = this.owner;
        Log.d("tag", "playVideoInExoPlayer:");
        // The dialog opens only when c_4 on the track selector is non-null. Otherwise the click
        // does nothing.
        if (fragment.getTrackSelector().c_4 != null) {
            Activity activity = fragment.activity;
            c.f.a.b.e2.f_2 trackSelector = fragment.getTrackSelector();
            String quality = fragment.getQualityView().getText().toString();
            o1 player = fragment.player;
            // The current quality label and the fragment go to the dialog. Only pair.first is
            // used, and it must be an AlertDialog.
            Pair pair = TrackSelectionDialog.getDialog(activity, "Available Quality", trackSelector, 0, fragment, quality, player.r);
            ((AlertDialog) pair.first).show();
        }
    }
}
