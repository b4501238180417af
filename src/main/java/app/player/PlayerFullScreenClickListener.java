/*
 * Toggles a PlayerViewController between its normal and full screen layouts. It reads and writes
 * the owner's isFullScreen, orientation, playerView, playerContainer, fullScreenIcon and activity.
 * Entering from portrait hides the status bar, makes the container as tall as the screen is wide
 * and requests landscape. Leaving from landscape sizes the container to match its parent, clears
 * the full screen flag and lets the system choose the orientation. Unlike FullScreenClickListener,
 * it touches neither an info panel nor the resize mode.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
        if (owner.isFullScreen) {
            Log.d("tag", "exitVideoFullScreen: called: ");
            // While the player view is GONE, clicks change nothing, including the flag.
            if (owner.playerView.getVisibility() != View.GONE) {
                owner.isFullScreen = false;
                ImageOutline.setDrawable(owner.activity, R.drawable.ic_fullsecreen, Objects.requireNonNull(owner.fullScreenIcon));
                owner.orientation = owner.activity.getResources().getConfiguration().orientation;
                // When exiting in portrait, only the flag and the icon change.
                if (owner.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    // Both dimensions match the parent, unlike the fixed 220 dp height that
                    // FullScreenClickListener restores.
                    ConstraintLayout.a params = new ConstraintLayout.a(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    owner.playerContainer.setLayoutParams(params);
                    owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    owner.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        } else {
            Log.d("tag", "makeVideoFullScreen: called");
            if (owner.playerView.getVisibility() != View.GONE) {
                owner.isFullScreen = true;
                ImageOutline.setDrawable(owner.activity, R.drawable.ic_fullscreen_exit, Objects.requireNonNull(owner.fullScreenIcon));
                owner.orientation = owner.activity.getResources().getConfiguration().orientation;
                // Entering from landscape changes only the flag and the icon.
                if (owner.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    owner.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    DisplayMetrics metrics = new DisplayMetrics();
                    owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    // The height is the screen width in pixels: a 720 px wide portrait screen
                    // gives a 720 px tall container that spans the short side after rotation.
                    ViewGroup.MarginLayoutParams params = new ConstraintLayout.a(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels);
                    params.setMargins(0, 0, 0, 0);
                    owner.playerContainer.setLayoutParams(params);
                    owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }
}
