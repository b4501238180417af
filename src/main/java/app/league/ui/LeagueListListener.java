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

/**
 * Rebuilds the league list from each snapshot. On error it only logs.
 */
public final class LeagueListListener implements c.f.c.v.i_2 {
	public final LeagueFragment fragment;

	public LeagueListListener( LeagueFragment leaguefragment) {
		this.fragment = leaguefragment;
	}

	@Override
	public final void a(Object obj, k error) {
		t snapshot = (t) obj;
		// With no error, the loop below always returns, so the log at the end runs only on error.
		if (error == null) {
			View view = this.fragment.S;
			Objects.requireNonNull(view);
			((ProgressBar) view.findViewById(R.id.progressWheel)).setVisibility(8);
			// Cleared first so each snapshot replaces the list instead of appending to it.
			this.fragment.leagues.clear();
			Objects.requireNonNull(snapshot);
			Iterator<s> documentIterator = snapshot.iterator();
			while (true) {
				if (documentIterator.hasNext()) {
					s document = (s) documentIterator.next();
					Object object = document.d(leagueModel.class);
					leagueModel leagueModel = (leagueModel) object;
					// only documents flagged "show" are listed
					if (Objects.equals(document.c().get("show"), Boolean.TRUE)) {
						this.fragment.leagues.add(leagueModel);
						ArrayList leagues2 = this.fragment.leagues;
						// Sorted again after every add, so the list stays ordered as it grows.
						if (leagues2.size() > 1) {
							c.a.a.b.v(leagues2, new LeagueRankComparator());
						}
						c.a.a.b.u(this.fragment.leagues);
					}
				} else {
					LeagueFragment fragmentLeague = this.fragment;
					ArrayList arrayList = fragmentLeague.leagues;
					p activity2 = fragmentLeague.k();
					Objects.requireNonNull(activity2);
					// A new adapter is built for every snapshot, wrapping the same fragment list.
					LeagueAdapter leagueAdapter = new LeagueAdapter(arrayList, activity2);
					fragmentLeague.adapter = leagueAdapter;
					View view2 = this.fragment.S;
					Objects.requireNonNull(view2);
					((RecyclerView) view2.findViewById(R.id.recy)).setAdapter(this.fragment.adapter);
					LeagueFragment fragmentLeague2 = this.fragment;
					Objects.requireNonNull(fragmentLeague2);
					fragmentLeague2.adOptions = new c.b.a.c_2();
					// Requires adListener, which is set in S; a null listener throws
					// NullPointerException here.
					String zone = fragmentLeague2.zoneId;
					c.b.a.f_2 listener = fragmentLeague2.adListener;
					Objects.requireNonNull(listener);
					c.b.a.b.j(zone, listener, c.b.a.d_2.a, fragmentLeague2.adOptions);
					return;
				}
			}
		}
		String str = "Listen failed!";
		Log.e("TAG", str, error);
	}
}
