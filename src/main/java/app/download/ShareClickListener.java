/*
 * On click, builds a plain-text SEND intent with a promotional message and download address and
 * passes it straight to fragment.C0, without a chooser.
 */
package app.download;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public ShareClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // The escaped pairs in the text are UTF-16 surrogate pairs embedded in the message.
        shareIntent.putExtra("android.intent.extra.TEXT", "Watch all your favourite football and cricket matches on SportEM App.\n \uD83D\uDCAF Free to watch .\n \uD83D\uDCF1 Download it here now \n https://app.example/download");
        shareIntent.setType("text/plain");
        fragment.C0(shareIntent);
    }
}
