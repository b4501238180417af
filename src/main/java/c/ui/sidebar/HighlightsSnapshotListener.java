/*
 * On each snapshot, rebuilds the Highlights activity's shared videos list, then installs a new
 * adapter and layout manager on its recycler.
 */
package c.ui.sidebar;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.YtRankComparator;

import c.f.c.v.k;
import c.f.c.v.s;
import c.f.c.v.t;

import com.livesports.model.ytModel;
import com.renlenor.R;
import com.renlenor.sidebar.Highlights;

import java.util.Objects;

/**
 * Rebuilds the highlight list from each "Youtube" snapshot: videos whose show is "true", in rank
 * order, one player row each. On error it only logs.
 */
public final class HighlightsSnapshotListener implements c.f.c.v.i_2 {
   public final Highlights activity;

   public HighlightsSnapshotListener(Highlights activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object value, k error) {
      // The error path returns before the progress wheel is hidden, so the wheel stays as it was.
      if (error != null) {
         Log.e("TAG", "Listen failed!", error);
         return;
      }
      ((ProgressBar) activity.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
      // Cleared first, so each snapshot replaces the list instead of adding to it.
      activity.videos.clear();
      for (s doc : (t) value) {
         // Objects.equals needs the stored value to be the String "true", so a Boolean true or a
         // missing field is skipped.
         if (Objects.equals(doc.c().get("show"), "true")) {
            activity.videos.add(doc.d(ytModel.class));
         }
      }
      if (activity.videos.size() > 1) {
         c.a.a.b.v(activity.videos, new YtRankComparator<>());
      }
      c.a.a.b.u(activity.videos);
      // A new adapter replaces the old one on every snapshot instead of being notified of changes.
      activity.adapter = new Highlights.YoutubeAdapter(activity.videos, activity);
      RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recy);
      recycler.setLayoutManager(new LinearLayoutManager(activity));
      recycler.setAdapter(activity.adapter);
   }
}
