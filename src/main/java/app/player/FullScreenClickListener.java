package app.player;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.view.image.ImageOutline;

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
        ConstrainedPlayerViewController fragment = this.owner;
        Log.d("tag", "onClick: " + fragment.isFullScreen);
        // isFullScreen picks the direction. Both paths act only when playerView is not GONE (8),
        // so clicks on a hidden player change nothing.
        if (fragment.isFullScreen) {
            Log.d("tag", "exitVideoFullScreen: called: ");
            if (fragment.playerView.getVisibility() != 8) {
                fragment.isFullScreen = false;
                ImageOutline.setDrawable(fragment.activity, R.drawable.ic_fullsecreen, Objects.requireNonNull(fragment.fullScreenIcon));
                fragment.orientation = fragment.activity.getResources().getConfiguration().orientation;
                // Orientation is re-read on every click, and 1 means portrait. The layout is
                // restored only away from portrait: full width, 220 dp tall, orientation unlocked
                // (-1) and FLAG_FULLSCREEN (1024) cleared.
                if (fragment.orientation != 1) {
                    ConstraintLayout.a params = new ConstraintLayout.a(-1, SimpleVideoViewActivity.dpToPx(220.0F, fragment.activity));
                    fragment.playerContainer.setLayoutParams(params);
                    fragment.activity.setRequestedOrientation(-1);
                    fragment.activity.getWindow().clearFlags(1024);
                }
                // The info panel comes back whatever the orientation.
                fragment.infoLayout.setVisibility(0);
            }
        } else {
            Log.d("tag", "makeVideoFullScreen: called");
            if (fragment.playerView.getVisibility() != 8) {
                fragment.isFullScreen = true;
                ImageOutline.setDrawable(fragment.activity, R.drawable.ic_fullscreen_exit, Objects.requireNonNull(fragment.fullScreenIcon));
                fragment.orientation = fragment.activity.getResources().getConfiguration().orientation;
                fragment.playerView.setResizeMode(3);
                // Only in portrait: hide the status bar and make the container as tall as the
                // screen is wide, then force landscape (0). A 1080 px wide screen gives a 1080 px
                // tall container. The width is measured before rotating.
                if (fragment.orientation == 1) {
                    fragment.activity.getWindow().setFlags(1024, 1024);
                    DisplayMetrics metrics = new DisplayMetrics();
                    fragment.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    ViewGroup.MarginLayoutParams params = new ConstraintLayout.a(-1, widthPixels);
                    params.setMargins(0, 0, 0, 0);
                    fragment.playerContainer.setLayoutParams(params);
                    fragment.activity.setRequestedOrientation(0);
                    // Entering from landscape flips the flag and icon but leaves layout,
                    // orientation and this panel untouched.
                    fragment.infoLayout.setVisibility(8);
                }
            }
        }
    }
}
