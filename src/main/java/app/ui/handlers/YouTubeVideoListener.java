package app.ui.handlers;

import com.renlenor.sidebar.Highlights;

import java.util.Objects;

public final class YouTubeVideoListener extends c.a.a.a.b.h.a {
    public final Highlights.YoutubeAdapter adapter;
    public final int position;

    public YouTubeVideoListener(Highlights.YoutubeAdapter youtubeAdapter, int position) {
        this.adapter = youtubeAdapter;
        this.position = position;
    }

    // Loads the video at this position from the start and plays it once the player is ready.
    @Override // c.a.a.a.b.h.a
    public void j(c.a.a.a.b.f_2 youTubePlayer) {
        String id = this.adapter.videos.get(this.position).getId();
        Objects.requireNonNull(id);
        youTubePlayer.h(id, 0.0f);
        youTubePlayer.b();
    }
}
