/*
 * Shows a list of leagueModel items in a RecyclerView. Each row is inflated from rcv_item_league
 * and shows the league's name and image. A click on the row's card opens the league's link through
 * a LeagueClickListener. The adapter keeps the list it was given rather than a copy, so
 * getItemCount and the click listeners see any later change to that list. The activity field
 * serves as the context both for inflating rows and for the listeners' intents.
 */
package app.league.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.R;
import com.renlenor.model.leagueModel;

import e.l.b.p;

import java.util.ArrayList;

public final class LeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final p activity;
	public final ArrayList<leagueModel> leagues;

	public final class LeagueViewHolder extends RecyclerView.ViewHolder {
		public CardView card;
		public ImageView image;
		public TextView nameView;

		public LeagueViewHolder( View view) {
			super(view);
			this.nameView = view.findViewById(R.id.name);
			this.card = view.findViewById(R.id.card1);
			this.image = view.findViewById(R.id.img);
			view.findViewById(R.id.ad_container);
		}
	}

	public LeagueAdapter( ArrayList<leagueModel> arraylist,  p fragmentactivity) {
		super();
		this.leagues = arraylist;
		this.activity = fragmentactivity;
	}

	@Override
	public int getItemCount() {
		return leagues.size();
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
		LeagueViewHolder viewHolder = (LeagueViewHolder) holder;
		viewHolder.nameView.setText(leagues.get(position).getName());
		c.e.a.b.e(activity).m(leagues.get(position).getImg()).h(R.drawable.dummyflag).t(viewHolder.image);
		// Each bind makes a new listener that holds this position, and the listener replaces any
		// set when the row was bound before.
		viewHolder.card.setOnClickListener(new LeagueClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewgroup, int i) {
		// The view type i is ignored, so every holder is a LeagueViewHolder, and the cast in
		// onBindViewHolder relies on that.
		View view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_league, viewgroup, false);
		return new LeagueViewHolder(view);
	}
}
