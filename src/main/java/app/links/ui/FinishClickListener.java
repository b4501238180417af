/*
 * Click listener that calls finish on the given LinkActivity whenever the view it is attached to
 * is clicked.
 */
package app.links.ui;

import android.view.View;

import com.renlenor.football.LinkActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final LinkActivity activity;


    public FinishClickListener(LinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
