// Stand-in for ExoPlayer's aspect ratio frame layout; only its resize mode constants are used.
package com.google.android.exoplayer2.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;
}
