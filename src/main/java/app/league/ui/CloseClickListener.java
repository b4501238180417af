/*
 * Click listener that closes the WebActivity it was built with, whichever view is clicked.
 */
package app.league.ui;

import android.view.View;

import com.renlenor.league.WebActivity;

public final class CloseClickListener implements View.OnClickListener {
	public final WebActivity activity;

	public CloseClickListener( WebActivity webactivity) {
		this.activity = webactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
