/*
 * On click, builds an intent for LeagueActivity with fragment.n() as the context and passes it to
 * fragment.C0.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.LeagueActivity;

public final class LeagueClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public LeagueClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.C0(new Intent(fragment.n(), LeagueActivity.class));
    }
}
