/*
 * Shows live TV channels in a two-column grid. onCreate passes "TV" to db.a and registers a
 * callback there, keeping the returned registration so onDestroy can remove it. Each time the
 * callback runs without an error, it rebuilds channels from the documents whose "show" field is
 * the string "true", orders them, and installs a fresh ChannelAdapter, or hides the grid when no
 * channel qualifies. For each row the adapter sets the name and image, attaches a click listener
 * and creates a SportsChannelAdListener for that position.
 */
package com.renlenor.sidebar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SportsChannelAdListener;
import app.ui.handlers.SportsChannelClickListener;
import app.ui.handlers.SportsChannelCloseListener;
import app.ui.handlers.TvRankComparator;

import c.b.a.g_2;
import c.b.a.l;
import c.b.a.m;
import c.b.a.v3;
import c.f.c.v.i_2;
import c.f.c.v.k;
import c.f.c.v.p;
import c.f.c.v.s;
import c.f.c.v.t;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.livesports.model.tvModel;

import e.b.c.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SportsChannel extends j {
	public ArrayList<tvModel> channels = new ArrayList<>();
	public SportsChannel.ChannelAdapter adapter;
	public p listenerRegistration;
	public static final int ZERO = 0;

	public FirebaseFirestore db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_link_list);
		((TextView) this.findViewById(R.id.head)).setText("Live Tv");

		((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(new SportsChannelCloseListener(this));

		c.f.c.m.b.a.a(c.f.c.b0.a.a);
		this.db = FirebaseFirestore.getInstance();
		this.listenerRegistration = db.a("TV")
				.a(new i_2() {
					@Override
					public void a(Object value, k error) {
						t snapshot = (t) value;
						// On error the callback only logs, so the current list and grid are left
						// as they were.
						if (error == null) {
							((ProgressBar) SportsChannel.this.findViewById(R.id.progressWheel)).setVisibility(View.GONE);

							// The list is cleared before it is refilled, so each delivery replaces
							// the previous channels instead of appending to them.
							SportsChannel.this.channels.clear();

							for (s doc : snapshot) {
								// Every document is converted, including those the check below
								// then drops.
								tvModel channel = doc.d(tvModel.class);

								// only channels marked to be shown
								if (Objects.equals(doc.c().get("show"), "true")) {
									SportsChannel.this.channels.add(channel);
								}
							}

							int count = SportsChannel.this.channels.size();
							RecyclerView recycler;
							if (count != 0) {
								recycler = (RecyclerView) SportsChannel.this.findViewById(R.id.recy);
								recycler.setVisibility(View.VISIBLE);
								List<tvModel> list = SportsChannel.this.channels;
								// The comparator sort is skipped for zero or one channel, because
								// there is nothing to order.
								if (list.size() > 1) {
									c.a.a.b.v(list, new TvRankComparator<>());
								}
								c.a.a.b.u(SportsChannel.this.channels);
								((RecyclerView) SportsChannel.this.findViewById(R.id.recy)).setHasFixedSize(true);
								// The span count of 2 gives two columns.
								GridLayoutManager layoutManager = new GridLayoutManager(SportsChannel.this.getApplicationContext(), 2);
								((RecyclerView) SportsChannel.this.findViewById(R.id.recy)).setLayoutManager(layoutManager);
								// A new adapter is made on every delivery, but over the same
								// channels list.
								SportsChannel.this.adapter = new ChannelAdapter(SportsChannel.this.channels, SportsChannel.this);
								recycler = (RecyclerView) SportsChannel.this.findViewById(R.id.recy);
								recycler.setAdapter(SportsChannel.this.adapter);
							} else {
								recycler = (RecyclerView) SportsChannel.this.findViewById(R.id.recy);
								recycler.setVisibility(View.GONE);
							}
						} else {
							Log.e("TAG", "Listen failed!", error);
						}

					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The callback registered in onCreate is detached, so later deliveries no longer touch
		// this activity's views.
		this.listenerRegistration.remove();
	}

	public static final class ChannelAdapter extends RecyclerView.Adapter {
		public final String appId;
		public final String zoneId;
		public final String logTag;
		/**
		 * Replaced with a new object on every bind.
		 */
		public c.b.a.c_2 adOptions;
		public l interstitial;
		public m adListener;
		public boolean adLoaded;
		public final ArrayList<tvModel> channels;
		public final SportsChannel activity;

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			SportsChannel.ChannelAdapter.ChannelViewHolder viewHolder = (SportsChannel.ChannelAdapter.ChannelViewHolder) holder;

			// Each bind builds new options and passes them with appId and zoneId to c.b.a.b.e, so
			// this work repeats for every row shown, including rebinds while scrolling.
			g_2 options = new g_2();

			v3.n(options.d, "keep_screen_on", true);
			c.b.a.b.e(this.activity, options, this.appId, this.zoneId);
			this.adOptions = new c.b.a.c_2();

			viewHolder.k();
			viewHolder.nameText.setText(this.channels.get(position).getName());

			c.e.a.b.e(this.activity).m(this.channels.get(position).getImg()).t(viewHolder.imageView);

			viewHolder.card.setOnClickListener(new SportsChannelClickListener(this, position));

			SportsChannelAdListener listener = new SportsChannelAdListener(this, position);
			// Overwritten on each bind, so the field only refers to the listener of the most
			// recently bound row.
			this.adListener = listener;

			c.b.a.b.k(this.zoneId, listener, this.adOptions);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflates with the activity as context rather than the parent's context.
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			View view = inflater.inflate(R.layout.rcv_item_tv, parent, false);
			return new SportsChannel.ChannelAdapter.ChannelViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return this.channels.size();
		}

		public ChannelAdapter(ArrayList<tvModel> list, SportsChannel itemActivity) {
			super();
			this.channels = list;
			this.activity = itemActivity;
			this.appId = "YOUR_ADCOLONY_APP_ID";
			this.zoneId = "YOUR_ADCOLONY_ZONE_ID";
			this.logTag = "AdColonyDemo";
		}

		/**
		 * Not static, so every holder keeps a reference to its adapter.
		 */
		public final class ChannelViewHolder extends RecyclerView.ViewHolder {
			public CardView card;
			public TextView nameText;
			public ImageView imageView;

			public ChannelViewHolder(View itemView) {
				super(itemView);
				this.card = (CardView) itemView.findViewById(R.id.card1);
				this.nameText = (TextView) itemView.findViewById(R.id.name);
				this.imageView = (ImageView) itemView.findViewById(R.id.img);
			}
		}
	}
}
