package app.util.view.image;

import android.app.Activity;
import android.widget.ImageView;

public final class ImageOutline {
    // Shows the drawable resId of the activity's theme in the image view (the full screen icon).
    public static void setDrawable(Activity activity, int resId, ImageView view) {
        view.setImageDrawable(activity.getResources().getDrawable(resId, activity.getTheme()));
    }
}
