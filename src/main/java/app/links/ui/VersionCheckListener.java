/*
 * Reads the version task result into the fragment: each snapshot sets the no_match text from
 * "f_empty_msg" and paymentStatus from "payment".
 */
package app.links.ui;

import android.view.View;
import android.widget.TextView;

import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.R;

import java.util.Iterator;

public final class VersionCheckListener implements c.f.a.c.l.d_2 {
    public final View view;
    public final FootballFragment fragment;


    public VersionCheckListener(View view, FootballFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void a(c.f.a.c.l.i_2 task) {
        if (!task.o())
            return;
        Iterator<s> iterator = ((t) task.k()).iterator();
        // With several snapshots the last one's values win. If task.o() is false, paymentStatus
        // stays as it was.
        while (iterator.hasNext()) {
            s snapshot = iterator.next();
            ((TextView) view.findViewById(R.id.no_match)).setText((String) snapshot.c().get("f_empty_msg"));
            fragment.paymentStatus = (String) snapshot.c().get("payment");
        }
    }

}
