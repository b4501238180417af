/*
 * Listens for a task result and writes each returned snapshot's "c_msg" field into the activity's
 * msg text view.
 */
package app.links.ui;

import android.widget.TextView;

import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.R;
import com.renlenor.football.LinkActivity;

import java.util.Iterator;

public final class CricketMsgListener implements c.f.a.c.l.d_2 {
    public final LinkActivity activity;

    public CricketMsgListener(LinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.f.a.c.l.i_2 task) {
        if (!task.o())
            return;
        Iterator<s> iterator = ((t) task.k()).iterator();
        // Every snapshot overwrites the previous text, so only the last one's c_msg stays shown.
        // With no snapshots, or when task.o() is false, the text is left unchanged.
        while (iterator.hasNext()) {
            s snapshot = iterator.next();
            ((TextView) activity.findViewById(R.id.msg)).setText((String) snapshot.c().get("c_msg"));
        }
    }

}
