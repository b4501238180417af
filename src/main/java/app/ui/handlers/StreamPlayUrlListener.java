/*
 * Click handler that opens Video with whatever text is in StreamActivity's edt_url field, passed
 * under the "url" extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renlenor.R;
import com.renlenor.cricket.Video;
import com.renlenor.sidebar.StreamActivity;

public final class StreamPlayUrlListener implements View.OnClickListener {
  public final StreamActivity activity;

  public StreamPlayUrlListener(StreamActivity streamActivity) {
    this.activity = streamActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The application context only identifies the target class. Because the activity itself starts
    // the intent, no NEW_TASK flag is needed.
    Intent intent = new Intent(activity.getApplicationContext(), Video.class);
    // The text is passed unchecked, so an empty field sends an empty string.
    intent.putExtra("url", ((EditText) activity.findViewById(R.id.edt_url)).getText().toString());
    activity.startActivity(intent);
  }
}
