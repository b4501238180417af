/*
 * Receives each result for the "league" collection and rebuilds the fragment's list from it. On
 * success it hides the progress wheel and clears the shared list. It then adds each document whose
 * "show" value equals Boolean.TRUE, so a missing, false or non-boolean flag leaves it out. Finally
 * it sets a new LeagueAdapter on the list view and hands the fragment's adListener to c.b.a.b.j.
 * An error is logged and leaves the list untouched.
 */
package app.league.ui;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import c.f.c.v.k;
import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.R;
import com.renlenor.model.leagueModel;

import e.l.b.p;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class LeagueListListener implements c.f.c.v.i_2 {
	public final LeagueFragment fragment;

	public LeagueListListener( LeagueFragment leaguefragment) {
		this.fragment = leaguefragment;
	}

	@Override
	public final void a(Object result, k error) {
		t snapshot = (t) result;
		if (error == null) {
			View view = this.fragment.S;
			Objects.requireNonNull(view);
			((ProgressBar) view.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
			this.fragment.leagues.clear();
			Objects.requireNonNull(snapshot);
			Iterator<s> documentIterator = snapshot.iterator();
			while (true) {
				if (documentIterator.hasNext()) {
					s document = documentIterator.next();
					leagueModel league = document.d(leagueModel.class);
					// only documents flagged "show" are listed
					if (Objects.equals(document.c().get("show"), Boolean.TRUE)) {
						this.fragment.leagues.add(league);
						ArrayList leagues = this.fragment.leagues;
						// With zero or one items v is skipped, while u still runs after every add.
						if (leagues.size() > 1) {
							c.a.a.b.v(leagues, new LeagueRankComparator());
						}
						c.a.a.b.u(this.fragment.leagues);
					}
				} else {
					// The loop leaves only through this branch, so the log line below runs only
					// when error is non-null.
					p activity = this.fragment.k();
					Objects.requireNonNull(activity);
					this.fragment.adapter = new LeagueAdapter(this.fragment.leagues, activity);
					((RecyclerView) view.findViewById(R.id.recy)).setAdapter(this.fragment.adapter);
					this.fragment.adOptions = new c.b.a.c_2();
					c.b.a.f_2 listener = this.fragment.adListener;
					Objects.requireNonNull(listener);
					c.b.a.b.j(this.fragment.zoneId, listener, c.b.a.d_2.a, this.fragment.adOptions);
					return;
				}
			}
		}
		Log.e("TAG", "Listen failed!", error);
	}
}
