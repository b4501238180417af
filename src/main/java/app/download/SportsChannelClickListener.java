/*
 * On click, builds an intent for SportsChannel with fragment.n() as the context and passes it to
 * fragment.C0.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.SportsChannel;

public final class SportsChannelClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public SportsChannelClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.C0(new Intent(fragment.n(), SportsChannel.class));
    }
}
