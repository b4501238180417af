/*
 * Player event listener for ConstrainedPlayerViewController. It turns playback state codes into
 * progress-bar visibility and keep-screen-on changes, and calls e(true) on the view's player after
 * codes 1 and 4. It also calls b() on the player whenever the timeline changes, hides the progress
 * bar when loading starts, and calls e(false) then n() on the player after an error. Every other
 * callback passes straight to the matching static helper on e1.
 */
package app.player;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import c.f.a.b.c0;
import c.f.a.b.c1;
import c.f.a.b.c2.p0;
import c.f.a.b.e1;
import c.f.a.b.f1;
import c.f.a.b.k0;
import c.f.a.b.o1;
import c.f.a.b.q1;
import c.f.a.b.t0;

public final class PlaybackStateListener implements f1.a {
    /**
     * The listener reads owner.player, owner.playerView and owner.progressBar on each callback, so
     * these must be set before events arrive.
     */
    public final ConstrainedPlayerViewController owner;

    @Override
    public void B(q1 timeline, int reason) {
        // Runs on every timeline change regardless of reason; player must be non-null here, unlike
        // in q.
        c0 player = owner.player;
        player.b();
    }

    @Override
    public void F(int playbackState) {
        ConstrainedPlayerViewController owner;
        // Code 2 shows the progress bar, and code 3 hides it; both keep the screen on. Code 1
        // hides the bar and lets the screen sleep, and code 4 lets it sleep; only 1 and 4 continue
        // past the branches. Any other code returns unchanged.
        if (playbackState != 1) {
            if (playbackState == 2) {
                ProgressBar progressBar = this.owner.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                this.owner.playerView.setKeepScreenOn(true);
                return;
            }
            if (playbackState == 3) {
                this.owner.playerView.setKeepScreenOn(true);
                ProgressBar progressBar = this.owner.progressBar;
                progressBar.setVisibility(View.GONE);
                return;
            }
            if (playbackState != 4) {
                return;
            }
            this.owner.playerView.setKeepScreenOn(false);
            owner = this.owner;
        } else {
            ProgressBar progressBar = this.owner.progressBar;
            progressBar.setVisibility(View.GONE);
            this.owner.playerView.setKeepScreenOn(false);
            owner = this.owner;
        }
        // Reached only for codes 1 and 4; the player comes from playerView, not from owner.player.
        f1 player = owner.playerView.getPlayer();
        player.e(true);
    }

    @Override
    public void X(boolean isLoading) {
        // A false value leaves the progress bar as it is.
        if (isLoading) {
            ProgressBar progressBar = owner.progressBar;
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void q(k0 error) {
        Log.d("tag", "onPlayerError: " + error.getMessage());
        ConstrainedPlayerViewController owner = this.owner;
        o1 player = owner.player;
        // The null check covers an error arriving when owner.player is unset.
        if (player != null) {
            player.e(false);
            o1 currentPlayer = owner.player;
            currentPlayer.n();
        }
    }

    public PlaybackStateListener(ConstrainedPlayerViewController owner) {
        this.owner = owner;
    }

    @Override
    public void G(boolean playWhenReady, int playbackState) {
        // This and the remaining overrides add no behaviour of their own; each forwards to e1 with
        // this listener and its arguments.
        e1.f(this, playWhenReady, playbackState);
    }

    @Override
    public void J(p0 trackGroups, c.f.a.b.e2.k selections) {
        e1.q(this, trackGroups, selections);
    }

    @Override
    public void M(boolean enabled) {
        e1.n(this, enabled);
    }

    @Override
    public void O(c1 parameters) {
        e1.g(this, parameters);
    }

    @Override
    public void R(boolean enabled) {
        e1.a(this, enabled);
    }

    @Override
    public void c() {
        e1.m(this);
    }

    @Override
    public void f(int mode) {
        e1.h(this, mode);
    }

    @Override
    public void g(boolean playWhenReady, int reason) {
        e1.j(this, playWhenReady, reason);
    }

    @Override
    public void h(boolean enabled) {
        e1.d(this, enabled);
    }

    @Override
    public void i(int reason) {
        e1.k(this, reason);
    }

    @Override
    public void o(q1 timeline, Object manifest, int reason) {
        e1.p(this, timeline, manifest, reason);
    }

    @Override
    public void p(int reason) {
        e1.l(this, reason);
    }

    @Override
    public void t(boolean active) {
        e1.b(this, active);
    }

    @Override
    public void v(t0 mediaItem, int reason) {
        e1.e(this, mediaItem, reason);
    }
}
