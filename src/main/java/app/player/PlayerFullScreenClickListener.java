package app.player;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.view.image.ImageOutline;

import com.renlenor.R;

import java.util.Objects;

public final class PlayerFullScreenClickListener implements View.OnClickListener {
    public final PlayerViewController owner;

    public PlayerFullScreenClickListener(PlayerViewController owner) {
        this.owner = owner;
    }

    // Toggles between the normal and the full screen player layout.
    @Override
    public final void onClick(View view) {
        Log.d("tag", "onClick: " + owner.isFullScreen);
        // isFullScreen picks the direction. Both paths act only when playerView is not GONE (8),
        // so clicks on a hidden player change nothing.
        if (owner.isFullScreen) {
            Log.d("tag", "exitVideoFullScreen: called: ");
            if (owner.playerView.getVisibility() != 8) {
                owner.isFullScreen = false;
                ImageOutline.setDrawable(owner.activity, R.drawable.ic_fullsecreen, Objects.requireNonNull(owner.fullScreenIcon));
                owner.orientation = owner.activity.getResources().getConfiguration().orientation;
                // Orientation is re-read on every click, and 1 means portrait. Away from portrait,
                // the container fills the parent both ways (-1), orientation is unlocked (-1) and
                // FLAG_FULLSCREEN (1024) is cleared.
                if (owner.orientation != 1) {
                    ConstraintLayout.a params = new ConstraintLayout.a(-1, -1);
                    owner.playerContainer.setLayoutParams(params);
                    owner.activity.setRequestedOrientation(-1);
                    owner.activity.getWindow().clearFlags(1024);
                }
            }
        } else {
            Log.d("tag", "makeVideoFullScreen: called");
            if (owner.playerView.getVisibility() != 8) {
                owner.isFullScreen = true;
                ImageOutline.setDrawable(owner.activity, R.drawable.ic_fullscreen_exit, Objects.requireNonNull(owner.fullScreenIcon));
                owner.orientation = owner.activity.getResources().getConfiguration().orientation;
                // Only in portrait: hide the status bar and make the container as tall as the
                // screen is wide, then force landscape (0). A 1080 px wide screen gives a 1080 px
                // tall container.
                if (owner.orientation == 1) {
                    owner.activity.getWindow().setFlags(1024, 1024);
                    DisplayMetrics metrics = new DisplayMetrics();
                    owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    ViewGroup.MarginLayoutParams params = new ConstraintLayout.a(-1, widthPixels);
                    params.setMargins(0, 0, 0, 0);
                    owner.playerContainer.setLayoutParams(params);
                    owner.activity.setRequestedOrientation(0);
                }
            }
        }
    }
}
