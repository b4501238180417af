package app.download;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public FeedbackClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    // Opens a mail to the app's address, the one the disclaimer names.
    @Override
    public final void onClick(View it) {
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@app.example"));
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "SportEM Feedback");
        fragment.C0(mailIntent);
    }
}
