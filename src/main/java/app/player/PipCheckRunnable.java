/*
 * Stores the activity's current picture-in-picture state in its pipEnabled field. If the activity
 * is not in that mode, it runs the activity's back handling.
 */
package app.player;

import com.renlenor.cricket.SimpleVideoViewActivity;

public final class PipCheckRunnable implements Runnable {
    public final SimpleVideoViewActivity activity;

    public PipCheckRunnable(SimpleVideoViewActivity activity) {
        this.activity = activity;
    }

    // Leaves the player unless it went into picture-in-picture mode.
    @Override
    public final void run() {
        SimpleVideoViewActivity activity = this.activity;
        // The mode is queried again on the next line rather than read back from pipEnabled.
        activity.pipEnabled = activity.isInPictureInPictureMode();
        if (!activity.isInPictureInPictureMode()) {
            activity.onBackPressed();
        }
    }
}
