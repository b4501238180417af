/*
 * Click handler that starts VideoPlayer for one fixed video URI, which it passes as a string under
 * the "url" extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlenor.cricket.VideoPlayer;

public final class OpenVideoClickListener implements View.OnClickListener {
  public final Uri videoUri;

  public OpenVideoClickListener(Uri uri) {
    this.videoUri = uri;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The clicked view supplies the context, so this object needs no context of its own to start
    // the player.
    Intent intent = new Intent(view.getContext(), VideoPlayer.class);
    intent.putExtra("url", videoUri.toString());
    view.getContext().startActivity(intent);
  }
}
