/*
 * On success it hides the progress wheel, refills the activity's leagues list from the result's
 * entries and sets a new WebLinkAdapter over that list on the recycler, so the activity's list and
 * adapter fields are replaced on each delivery.
 */
package c.ui.sidebar;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.league.ui.LeagueRankComparator;
import app.ui.handlers.WebLinkAdapter;

import c.f.c.v.k;
import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.R;
import com.renlenor.model.leagueModel;
import com.renlenor.sidebar.LeagueActivity;

import java.util.Objects;

/**
 * Rebuilds the sidebar league list from each "league" snapshot: leagues whose show is Boolean
 * true, in rank order. On error it only logs.
 */
public final class LeagueSnapshotListener implements c.f.c.v.i_2 {
   public final LeagueActivity activity;

   public LeagueSnapshotListener(LeagueActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object value, k error) {
      if (error != null) {
         Log.e("TAG", "Listen failed!", error);
         return;
      }
      ((ProgressBar) activity.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
      activity.leagues.clear();
      for (s doc : (t) value) {
         // Objects.equals against Boolean.TRUE skips an entry whose show is null, false or any
         // non-Boolean value such as the string "true".
         if (Objects.equals(doc.c().get("show"), Boolean.TRUE)) {
            activity.leagues.add(doc.d(leagueModel.class));
         }
      }
      // v with LeagueRankComparator is called only for two or more entries, while u runs on the
      // list every time.
      if (activity.leagues.size() > 1) {
         c.a.a.b.v(activity.leagues, new LeagueRankComparator());
      }
      c.a.a.b.u(activity.leagues);
      activity.adapter = new WebLinkAdapter(activity.leagues, activity);
      ((RecyclerView) activity.findViewById(R.id.recy)).setAdapter(activity.adapter);
   }
}
