// Stand-in for the YouTube player (R8 name c.a.a.a.b.f_2). Nothing is streamed: the player keeps
// the loaded video id and start, and whether it plays. g(listener) adds a listener; the player is
// ready at once, so the listener's ready callback follows on the main looper.
package c.a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import c.a.a.a.b.h.a;

public class f_2 {
    public String videoId;
    public boolean playing;

    // Loads a video from the given second; it plays once b() is called.
    public void h(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.playing = false;
    }

    // Play.
    public void b() {
        playing = true;
    }

    public boolean g(a listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.j(this));
        return true;
    }
}
