/*
 * Orders leagueModel items by rank, passing the second item's rank to c.a.a.b.h ahead of the
 * first's.
 */
package app.league.ui;

import com.renlenor.model.leagueModel;

import java.util.Comparator;

public final class LeagueRankComparator<T> implements Comparator<T> {
	@Override
	public final int compare( T t, T t2) {
		leagueModel leaguemodel = (leagueModel) t2;
		leagueModel leaguemodel2 = (leagueModel) t;
		return c.a.a.b.h(leaguemodel.getRank(), leaguemodel2.getRank());
	}
}
