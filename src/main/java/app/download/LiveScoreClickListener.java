/*
 * On click, builds an intent for ShopActivity that carries a live-score page address in its url
 * extra, and passes it to fragment.C0.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.ShopActivity;

public final class LiveScoreClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public LiveScoreClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.C0(new Intent(fragment.n(), ShopActivity.class).putExtra("url", "https://www.scorebat.com/embed/livescore/"));
    }
}
