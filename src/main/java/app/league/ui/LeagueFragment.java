/*
 * Builds the league screen and keeps it in step with the Firestore "league" collection. S inflates
 * the layout, stores the Firestore instance, sets up the list and progress wheel and prepares the
 * ad listener. e0 hands a new LeagueListListener to the object that firestore.a("league") returns
 * and keeps the returned p as registration; T removes that registration. S must run before e0,
 * which requires firestore, and e0 before T, which requires registration. The leagues, adapter and
 * ad fields are shared with LeagueListListener, which fills them on each result.
 */
package app.league.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.n;
import c.f.c.v.p;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.renlenor.model.leagueModel;

import e.l.b.m;

import java.util.ArrayList;
import java.util.Objects;

public final class LeagueFragment extends m {
	public final String appId = "YOUR_ADCOLONY_APP_ID";
	public LeagueAdapter adapter;
	public c.b.a.f_2 adListener;
	public c.b.a.c_2 adOptions;
	public FirebaseFirestore firestore;
	public ArrayList<leagueModel> leagues = new ArrayList<>();
	public final String logTag = "AdColonyBannerDemo";
	public p registration;
	public final String zoneId = "YOUR_ADCOLONY_ZONE_ID";

	@Override
	public View S( LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view = layoutinflater.inflate(R.layout.fragment_league, viewgroup, false);
		c.f.c.m.b.a.a(c.f.c.b0.a.a);
		this.firestore = FirebaseFirestore.getInstance();
		((RecyclerView) view.findViewById(R.id.recy)).setHasFixedSize(true);
		// The progress wheel made visible below stays up until LeagueListListener gets a result
		// without error.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(k());
		((RecyclerView) view.findViewById(R.id.recy)).setLayoutManager(linearLayoutManager);
		((ProgressBar) view.findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
		c.b.a.g_2 appOptions = new c.b.a.g_2();
		c.b.a.b.e(k(), appOptions, this.appId, this.zoneId);
		// Only e acts on an ad: it adds the delivered view to the ad_container of the view
		// inflated here. The other callbacks only log. LeagueListListener passes this listener on
		// after each list it shows.
		this.adListener = new c.b.a.f_2() {
			@Override
			public void a(c.b.a.e_2 ad) {
				Log.d(LeagueFragment.this.logTag, "onClicked");
			}

			@Override
			public void b(c.b.a.e_2 ad) {
				Log.d(LeagueFragment.this.logTag, "onClosed");
			}

			@Override
			public void c(c.b.a.e_2 ad) {
				Log.d(LeagueFragment.this.logTag, "onLeftApplication");
			}

			@Override
			public void d(c.b.a.e_2 ad) {
				Log.d(LeagueFragment.this.logTag, "onOpened");
			}

			@Override
			public void e(c.b.a.e_2 adColonyAdView) {
				Log.d(LeagueFragment.this.logTag, "onRequestFilled");
				((RelativeLayout) view.findViewById(R.id.ad_container)).addView(adColonyAdView);
				Objects.requireNonNull(LeagueFragment.this);
			}

			@Override
			public void f(n zone) {
				Log.d(LeagueFragment.this.logTag, "onRequestNotFilled");
			}
		};
		return view;
	}

	@Override
	public void T() {
		this.Q = true;
		// registration is set only in e0, so requireNonNull throws if T runs before any e0.
		p listenerRegistration = this.registration;
		Objects.requireNonNull(listenerRegistration);
		listenerRegistration.remove();
	}

	@Override
	public void e0() {
		this.Q = true;
		FirebaseFirestore firestore = this.firestore;
		Objects.requireNonNull(firestore);
		// The listener of an earlier resume is removed before a new one is added.
		if (this.registration != null) {
			this.registration.remove();
		}
		// The new p is kept so that T, or the next e0, can remove it.
		this.registration = firestore.a("league").a(new LeagueListListener(this));
	}
}
