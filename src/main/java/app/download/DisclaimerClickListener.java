/*
 * On click, shows a disclaimer dialog with a single OK button whose callback only dismisses it.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class DisclaimerClickListener implements View.OnClickListener {

    public final MoreFragment fragment;

    public DisclaimerClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Context context = fragment.n();
        // The type value and the two parsed colours become constructor arguments of the dialog.
        // parseColor turns each hex string into a packed ARGB int.
        Integer dialogType = 3;
        Integer primaryColor = Color.parseColor("#00871F");
        Integer secondaryColor = Color.parseColor("#ffffff");
        DialogDismissCallback callback = new DialogDismissCallback();
        // The context is checked only after the colours and callback are built, so a null context
        // throws before any dialog exists.
        if (context == null) {
            throw new NullPointerException();
        }
        AlertDialog dialog = new c.i.a.b(context, dialogType, "SportEM", "We are not hosting any channels, all the links are available on the internet. If you find anything of yours, please inform us to the following mail id - contact@app.example", "OK", null, null, callback, null, null, primaryColor, secondaryColor, null, null, null, null, null);
        dialog.show();
    }
}
