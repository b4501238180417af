// Stand-in for the dialog library's dialog (R8 name c.i.a.b): a plain AlertDialog with the title,
// message and up to three buttons; a button whose text is null is not shown, and a tap runs that
// button's callback. The type and colours are taken but the plain dialog is not styled by them.
package c.i.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b extends AlertDialog {
    public b(Context context, Integer type, String title, String message,
             String positiveText, String negativeText, String neutralText,
             a positiveCallback, a negativeCallback, a neutralCallback,
             Integer positiveColor, Integer positiveTextColor,
             Integer negativeColor, Integer negativeTextColor,
             Integer neutralColor, Integer neutralTextColor, Integer backgroundColor) {
        super(context);
        setTitle(title);
        setMessage(message);
        button(BUTTON_POSITIVE, positiveText, positiveCallback);
        button(BUTTON_NEGATIVE, negativeText, negativeCallback);
        button(BUTTON_NEUTRAL, neutralText, neutralCallback);
    }

    private void button(int which, String text, a callback) {
        if (text == null) {
            return;
        }
        setButton(which, text, (DialogInterface dialog, int button) -> {
            if (callback != null) {
                callback.a(this);
            }
        });
    }
}
