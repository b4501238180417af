/*
 * Click handler for one WebLinkAdapter item that opens WebActivity with that item's link under the
 * "url" extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.WebActivity;

public final class OpenWebActivityClickListener implements View.OnClickListener {
  public final WebLinkAdapter adapter;
  public final int position;

  public OpenWebActivityClickListener(WebLinkAdapter webLinkAdapter, int position) {
    this.adapter = webLinkAdapter;
    this.position = position;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Intent intent = new Intent(adapter.context, WebActivity.class);
    // The item is read at click time, so position must still index adapter.items then.
    intent.putExtra("url", adapter.items.get(position).getLink());
    // FLAG_ACTIVITY_NEW_TASK lets adapter.context start the activity even when that context is not
    // an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    adapter.context.startActivity(intent);
  }
}
