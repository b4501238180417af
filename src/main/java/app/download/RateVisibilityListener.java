/*
 * On a finished query task, copies each document's playstore1 and link fields into the fragment,
 * then sets the rate row visible or invisible according to that flag.
 */
package app.download;

import android.view.View;
import android.widget.LinearLayout;

import com.renlenor.R;

public final class RateVisibilityListener implements c.f.a.c.l.d_2 {

    public final MoreFragment fragment;
    public final View view;

    public RateVisibilityListener(MoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void a(c.f.a.c.l.i_2 it) {
        if (it.o()) {
            for (c.f.c.v.s document : (c.f.c.v.t) it.k()) {
                // With several documents, the last one's values remain. INVISIBLE, unlike GONE,
                // keeps the row's space in the layout.
                fragment.playStoreFlag = (String) document.c().get("playstore1");
                fragment.apkUrl = (String) document.c().get("link");
                // The rate entry is only shown when the remote flag is "true"
                if ("true".equals(fragment.playStoreFlag)) {
                    ((LinearLayout) view.findViewById(R.id.rate)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) view.findViewById(R.id.rate)).setVisibility(View.INVISIBLE);
                }
            }

        }
    }
}
