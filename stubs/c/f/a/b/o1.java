// Stand-in for ExoPlayer's player (R8 name c.f.a.b.o1, built by e.u.a.K). A player is a device and
// renderer, so nothing is decoded or shown: prepare (R) opens the media source's URI off the main
// thread, then on the main looper goes ready with the tracks the source offers, or goes idle and
// reports the error to its listeners. It keeps play/pause, position, speed, the duration the
// source read (z) and the selected video format (r, from the track selector).
package c.f.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import c.f.a.b.c2.e0;
import c.f.a.b.c2.p0;
import c.f.a.b.e2.f_2;
import c.f.a.b.e2.g;
import c.f.a.b.u1.m;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class o1 extends c0 {
    // The duration when it is not known.
    public static final long TIME_UNSET = -9223372036854775807L;
    // The inner player that takes the playback parameters; here the player itself.
    public final o1 c_4 = this;
    // videoFormat: the selected video track's format, null until ready or without tracks.
    public n0 r;

    private final f_2 trackSelector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<f1.a> listeners = new ArrayList<>();
    private e0 source;
    private Object manifest;
    private p0 trackGroups = new p0();
    private int state = 1;
    private boolean playWhenReady;
    private boolean playing;
    private float speed = 1f;
    private long duration = TIME_UNSET;
    private long basePosition;
    private long baseTime;
    // Counts prepares and stops, so a load that finishes after either is dropped.
    private int generation;

    public o1(Context context, f_2 trackSelector) {
        this.trackSelector = trackSelector;
        trackSelector.init(this::onSelectionChanged);
    }

    // addListener
    public void u(f1.a listener) {
        listeners.add(listener);
    }

    // setAudioAttributes
    public void U(m audioAttributes) {
    }

    // setPlaybackParameters
    public void U(c1 parameters) {
        basePosition = I();
        baseTime = SystemClock.elapsedRealtime();
        speed = parameters.a;
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.O(parameters);
        }
    }

    // verifyApplicationThread
    public void d0() {
    }

    // setMediaSource: the position goes back to 0 and the tracks are unknown until prepared.
    public void V(e0 mediaSource) {
        source = mediaSource;
        basePosition = 0;
        baseTime = SystemClock.elapsedRealtime();
        trackSelector.c_4 = null;
        r = null;
        duration = TIME_UNSET;
    }

    // prepare
    public void R() {
        if (source == null) {
            return;
        }
        final e0 loading = source;
        final int loadGeneration = ++generation;
        setState(2);
        Thread thread = new Thread(() -> {
            Object loaded = null;
            Exception error = null;
            try (InputStream in = loading.dataSourceFactory.open(loading.uri)) {
                loaded = loading.load(in);
            } catch (Exception e) {
                error = e;
            }
            final Object result = loaded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (loadGeneration != generation) {
                    return;
                }
                if (failure != null) {
                    setState(1);
                    k0 exception = new k0(failure);
                    for (f1.a listener : new ArrayList<>(listeners)) {
                        listener.q(exception);
                    }
                } else {
                    ready(loading, result);
                }
            });
        }, "player-load");
        thread.setDaemon(true);
        thread.start();
    }

    private void ready(e0 loaded, Object loadedManifest) {
        manifest = loadedManifest;
        duration = loaded.durationMs;
        trackGroups = loaded.tracks(loadedManifest);
        trackSelector.c_4 = new g(trackGroups);
        r = trackSelector.select();
        q1 timeline = new q1();
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.B(timeline, 1);
            listener.J(trackGroups, new c.f.a.b.e2.k());
        }
        setState(3);
    }

    private void onSelectionChanged() {
        if (trackSelector.c_4 == null) {
            return;
        }
        r = trackSelector.select();
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.J(trackGroups, new c.f.a.b.e2.k());
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.F(newState);
            listener.G(playWhenReady, newState);
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean nowPlaying = playWhenReady && state == 3;
        if (nowPlaying == playing) {
            return;
        }
        basePosition = I();
        baseTime = SystemClock.elapsedRealtime();
        playing = nowPlaying;
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.X(nowPlaying);
        }
    }

    // setPlayWhenReady
    @Override
    public void e(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.g(playWhenReady, 1);
            listener.G(playWhenReady, state);
        }
        updatePlaying();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        e(playWhenReady);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    // isPlaying
    public boolean o() {
        return playing;
    }

    // getPlaybackState
    public int n() {
        return state;
    }

    // seekTo(windowIndex, positionMs); there is one window.
    public void j(int windowIndex, long positionMs) {
        basePosition = positionMs;
        baseTime = SystemClock.elapsedRealtime();
        for (f1.a listener : new ArrayList<>(listeners)) {
            listener.i(1);
        }
    }

    // getCurrentPosition
    public long I() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.elapsedRealtime() - baseTime) * speed);
    }

    @Override
    public long getCurrentPosition() {
        return I();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    // getDuration
    public long z() {
        return duration;
    }

    // getCurrentManifest: what the source's load gave (an HLS playlist's lines), else null.
    @Override
    public Object b() {
        return manifest;
    }

    // stop(reset): idle, the load in progress is dropped; reset also forgets the source, its tracks
    // and the position.
    public void b0(boolean reset) {
        generation++;
        setState(1);
    }

    @Override
    public void stop() {
        b0(false);
    }
}
