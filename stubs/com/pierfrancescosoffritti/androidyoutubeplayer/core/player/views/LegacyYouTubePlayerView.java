// Stand-in for the inner view of the YouTube player view: it owns the player (c.a.a.a.b.f_2).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.widget.FrameLayout;

import c.a.a.a.b.f_2;

public class LegacyYouTubePlayerView extends FrameLayout {
    private final f_2 player = new f_2();

    public LegacyYouTubePlayerView(Context context) {
        super(context);
    }

    public f_2 getYouTubePlayer$core_release() {
        return player;
    }
}
