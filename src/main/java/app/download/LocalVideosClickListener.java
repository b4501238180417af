/*
 * On click, builds an intent for LocalVideos with fragment.n() as the context and passes it to
 * fragment.C0.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.LocalVideos;

public final class LocalVideosClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public LocalVideosClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.C0(new Intent(fragment.n(), LocalVideos.class));
    }
}
