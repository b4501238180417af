/*
 * On click, builds an intent for the Highlights activity with fragment.n() as the context and
 * passes it to fragment.C0.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.Highlights;

public final class HighlightsClickListener implements View.OnClickListener {
    public final MoreFragment fragment;

    public HighlightsClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.C0(new Intent(fragment.n(), Highlights.class));
    }
}
