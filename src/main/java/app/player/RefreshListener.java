/*
 * Turns off the pullToRefresh layout's refreshing indicator at once, then has the fragment reload
 * its matches, so the indicator does not stay on during loading.
 */
package app.player;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlenor.R;

public final class RefreshListener implements SwipeRefreshLayout.h_2 {
    public final View view;
    public final CricketFragment owner;

    public RefreshListener(View view, CricketFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void a() {
        ((SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh)).setRefreshing(false);
        owner.loadMatches();
    }
}
