/*
 * Dialog click listener that cancels the wrapped SslErrorHandler, whichever button index is
 * clicked. A null handler throws on click, not at construction.
 */
package app.league.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import java.util.Objects;

public final class SslCancelListener implements DialogInterface.OnClickListener {
	public final SslErrorHandler handler;

	public SslCancelListener( SslErrorHandler sslerrorhandler) {
		this.handler = sslerrorhandler;
	}

	@Override
	public final void onClick( DialogInterface paramDialogInterface, int paramInt) {
		SslErrorHandler sslerrorhandler = this.handler;
		Objects.requireNonNull(sslerrorhandler);
		sslerrorhandler.cancel();
	}
}
