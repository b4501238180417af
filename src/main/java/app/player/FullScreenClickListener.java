/*
 * Toggles a ConstrainedPlayerViewController between its normal and full screen layouts. It reads
 * and writes the owner's isFullScreen, orientation, playerView, playerContainer, infoLayout,
 * fullScreenIcon and activity, so the listener and the controller share that state. Entering full
 * screen from portrait hides the status bar, gives the container a height equal to the screen
 * width, hides the info panel and requests landscape. Leaving from landscape restores a 220 dp
 * container, clears the full screen window flag and lets the system choose the orientation again.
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

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.renlenor.R;
import com.renlenor.cricket.SimpleVideoViewActivity;

import java.util.Objects;

public final class FullScreenClickListener implements View.OnClickListener {
    public final ConstrainedPlayerViewController owner;

    public FullScreenClickListener(ConstrainedPlayerViewController owner) {
        this.owner = owner;
    }

    // Toggles between the normal and the full screen player layout.
    @Override
    public final void onClick(View view) {
        Log.d("tag", "onClick: " + owner.isFullScreen);
        if (owner.isFullScreen) {
            Log.d("tag", "exitVideoFullScreen: called: ");
            // While the player view is GONE nothing changes, so the flag and the icon keep their
            // old values.
            if (owner.playerView.getVisibility() != View.GONE) {
                owner.isFullScreen = false;
                ImageOutline.setDrawable(owner.activity, R.drawable.ic_fullsecreen, Objects.requireNonNull(owner.fullScreenIcon));
                // The orientation is read fresh on every click and stored on the owner; the branch
                // below depends on it.
                owner.orientation = owner.activity.getResources().getConfiguration().orientation;
                // When exiting in portrait, only the flag, the icon and the info panel change; the
                // container keeps its current size.
                if (owner.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    // 220 dp is converted to pixels for the current density, so at density 3 the
                    // container becomes 660 px tall.
                    ConstraintLayout.a params = new ConstraintLayout.a(ViewGroup.LayoutParams.MATCH_PARENT, SimpleVideoViewActivity.dpToPx(220.0F, owner.activity));
                    owner.playerContainer.setLayoutParams(params);
                    owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    owner.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                owner.infoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d("tag", "makeVideoFullScreen: called");
            if (owner.playerView.getVisibility() != View.GONE) {
                owner.isFullScreen = true;
                ImageOutline.setDrawable(owner.activity, R.drawable.ic_fullscreen_exit, Objects.requireNonNull(owner.fullScreenIcon));
                owner.orientation = owner.activity.getResources().getConfiguration().orientation;
                // The fill mode is set on every entry, whatever the orientation.
                owner.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // Entering from landscape changes only the flag, the icon and the resize mode, and
                // the info panel stays visible.
                if (owner.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    owner.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    DisplayMetrics metrics = new DisplayMetrics();
                    owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    // The height equals the screen width. On a 1080 x 2340 portrait screen the
                    // container becomes 1080 px tall, which fills the short side once the screen
                    // turns to landscape.
                    ViewGroup.MarginLayoutParams params = new ConstraintLayout.a(ViewGroup.LayoutParams.MATCH_PARENT, widthPixels);
                    params.setMargins(0, 0, 0, 0);
                    owner.playerContainer.setLayoutParams(params);
                    owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    owner.infoLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
