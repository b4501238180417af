package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.WebActivity;

public final class OpenWebActivityClickListener implements View.OnClickListener {
  public final WebLinkAdapter adapter;
  public final int position;

  public OpenWebActivityClickListener(WebLinkAdapter webLinkAdapter, int i) {
    this.adapter = webLinkAdapter;
    this.position = i;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    WebLinkAdapter adapter = this.adapter;
    int position = this.position;
    Intent intent = new Intent(adapter.context, WebActivity.class);
    intent.putExtra("url", adapter.items.get(position).getLink());
    intent.setFlags(268435456);
    adapter.context.startActivity(intent);
  }
}
