/*
 * Handles each result delivered to the links activity. On success it hides the progress wheel,
 * empties activity.links, and converts each element of the snapshot to linkModel while keeping the
 * list ordered. It installs a new LinkAdapter on the recy view, then creates banner options and
 * passes them with activity.zoneId and activity.adListener to c.b.a.b.j. On an error it only logs.
 */
package app.links.ui;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.R;
import com.renlenor.football.LinkActivity;
import com.renlenor.model.linkModel;

import java.util.Objects;

public final class LinksListener implements c.f.c.v.i_2 {

    public final LinkActivity activity;
    public final String lineup;

    public LinksListener(LinkActivity activity, String lineup) {
        super();
        this.activity = activity;
        this.lineup = lineup;

    }

    @Override
    public void a(Object value, c.f.c.v.k e) {
        // The cast runs before e is checked, so a value of any other type throws
        // ClassCastException even on the error path.
        t snapshot = (t) value;

        // A null e marks success; a non-null e skips to the log line at the end.
        if (e == null) {
            ProgressBar progressWheel = activity.findViewById(R.id.progressWheel);
            progressWheel.setVisibility(View.GONE);
            // Clearing first keeps repeated callbacks from duplicating entries. The current
            // adapter holds this list, so it is told at once; an empty snapshot keeps it, empty.
            activity.links.clear();
            if (activity.linkAdapter != null) {
                activity.linkAdapter.notifyDataSetChanged();
            }


            for (s doc : snapshot) {
                linkModel link = doc.d(linkModel.class);
                activity.links.add(link);

                // This runs inside the loop, so sorting and adapter creation repeat after every
                // document.
                if (activity.links.size() > 1) {
                    // The comparator step is skipped while the list holds a single entry.
                    c.a.a.b.v(activity.links, new LinkNameComparator<>());
                }
                c.a.a.b.u(activity.links);
                String push = activity.pushId;
                // pushId must be set before a non-empty result arrives; otherwise this exception
                // leaves the callback instead of being logged.
                if (push == null) {
                    throw new IllegalStateException("lateinit property push has not been initialized");
                } else {
                    // A fresh adapter over the same list replaces the previous one, and the next
                    // callback's clear step notifies this new adapter.
                    activity.linkAdapter = new LinkAdapter(push, activity.getItemName(), activity.links, lineup, activity);

                    RecyclerView recy = activity.findViewById(R.id.recy);

                    LinkAdapter currentAdapter = activity.linkAdapter;
                    if (currentAdapter == null) {
                        throw new IllegalStateException("lateinit property adapter has not been initialized");
                    } else {
                        recy.setAdapter(currentAdapter);
                    }

                }

            }

            // Banner setup runs after the loop even when the snapshot is empty, and requireNonNull
            // throws if activity.adListener is still null.
            activity.adBanner = new c.b.a.c_2();
            c.b.a.b.j(activity.zoneId, Objects.requireNonNull(activity.adListener), c.b.a.d_2.a, activity.adBanner);
            return;
        }

        // On an error the progress wheel and the previous list stay as they were.
        Log.e("TAG", "Listen failed!", e);
    }

}
