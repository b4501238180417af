/*
 * Passes each tap on its view to the fragment's openStore method and keeps no other state.
 */
package app.download;

import android.view.View;

public final class RateClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public RateClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openStore();
    }
}
