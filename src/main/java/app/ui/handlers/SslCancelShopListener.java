/*
 * Dialog button handler that cancels the SslErrorHandler it was built with, so the load that hit
 * the certificate error does not continue.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import java.util.Objects;

public final class SslCancelShopListener implements DialogInterface.OnClickListener {
  public final SslErrorHandler handler;

  public SslCancelShopListener(SslErrorHandler sslErrorHandler) {
    this.handler = sslErrorHandler;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    // A null handler makes the click throw NullPointerException rather than fail silently.
    Objects.requireNonNull(this.handler);
    this.handler.cancel();
  }
}
