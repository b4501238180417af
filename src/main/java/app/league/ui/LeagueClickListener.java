/*
 * Opens WebActivity for one row: on click it builds an Intent from the adapter's activity and
 * passes that row's link under the "url" extra.
 */
package app.league.ui;

import android.content.Intent;
import android.view.View;

import com.renlenor.league.WebActivity;

public final class LeagueClickListener implements View.OnClickListener {
	public final LeagueAdapter adapter;
	public final int position;

	public LeagueClickListener( LeagueAdapter leagueadapter, int i) {
		this.adapter = leagueadapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, WebActivity.class);
		// The list is read at click time, so position must still be in range when the click
		// happens.
		intent.putExtra("url", adapter.leagues.get(position).getLink());
		adapter.activity.startActivity(intent);
	}
}
