// Stand-in for ExoPlayer's Player interface (R8 name c.f.a.b.f1) with its event listener f1.a.
// PlayerView hands it out; the Kotlin activities use its real-named members.
package c.f.a.b;

import c.f.a.b.c2.p0;

public interface f1 {
    // setPlayWhenReady
    void e(boolean playWhenReady);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getCurrentWindowIndex();

    long getCurrentPosition();

    void stop();

    // Player.EventListener; the default bodies live in e1.
    interface a {
        // onTimelineChanged
        void B(q1 timeline, int reason);

        // onPlaybackStateChanged (1 idle, 2 buffering, 3 ready, 4 ended)
        void F(int playbackState);

        // onPlayerStateChanged
        void G(boolean playWhenReady, int playbackState);

        // onTracksChanged
        void J(p0 trackGroups, c.f.a.b.e2.k selections);

        void M(boolean enabled);

        // onPlaybackParametersChanged
        void O(c1 parameters);

        void R(boolean enabled);

        void c();

        void f(int mode);

        // onPlayWhenReadyChanged
        void g(boolean playWhenReady, int reason);

        void h(boolean enabled);

        // onPositionDiscontinuity
        void i(int reason);

        void o(q1 timeline, Object manifest, int reason);

        void p(int reason);

        void t(boolean active);

        void v(t0 mediaItem, int reason);

        // onIsPlayingChanged
        void X(boolean isPlaying);

        // onPlayerError
        void q(k0 error);
    }
}
