/*
 * On click, builds an intent for StreamActivity with fragment.n() as the context and passes it to
 * fragment.C0.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.StreamActivity;

public final class StreamClickListener implements View.OnClickListener {
    public final MoreFragment fragment;

    public StreamClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.C0(new Intent(fragment.n(), StreamActivity.class));
    }
}
