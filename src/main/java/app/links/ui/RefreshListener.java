/*
 * Pull-to-refresh handler that re-runs the fragment's football loading, then turns the refresh
 * spinner off.
 */
package app.links.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlenor.R;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FootballFragment fragment;
    public final View view;


    public RefreshListener(FootballFragment fragment, View view){
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        // The spinner is switched off as soon as loadFootballItems returns, not from its listener
        // callback.
        fragment.loadFootballItems();
        ((SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh)).setRefreshing(false);
    }
}
