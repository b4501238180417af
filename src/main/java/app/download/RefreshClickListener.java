package app.download;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public RefreshClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment fragment = this.fragment;
        fragment.openStore();
    }
}
