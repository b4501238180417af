// Stand-in for the YouTube player view: a plain view holding, in m, the view that owns the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public final LegacyYouTubePlayerView m;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new LegacyYouTubePlayerView(context);
        addView(m);
    }
}
