// Stand-in for the dialog library's dialog (R8 name c.i.a.b): a plain AlertDialog with the title,
// message and up to three buttons; a button whose text is null is not shown, and a tap runs that
// button's callback alone (the dialog stays up until a callback dismisses it). The type and colours
// are taken but the plain dialog is not styled by them.
package c.i.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class b extends AlertDialog {
    private final a[] callbacks;

    public b(Context context, Integer type, String title, String message,
             String positiveText, String negativeText, String neutralText,
             a positiveCallback, a negativeCallback, a neutralCallback,
             Integer positiveColor, Integer positiveTextColor,
             Integer negativeColor, Integer negativeTextColor,
             Integer neutralColor, Integer neutralTextColor, Integer backgroundColor) {
        super(context);
        callbacks = new a[] {positiveCallback, negativeCallback, neutralCallback};
        setTitle(title);
        setMessage(message);
        button(BUTTON_POSITIVE, positiveText);
        button(BUTTON_NEGATIVE, negativeText);
        button(BUTTON_NEUTRAL, neutralText);
    }

    private void button(int which, String text) {
        if (text != null) {
            setButton(which, text, (DialogInterface.OnClickListener) null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BUTTON_POSITIVE, _NEGATIVE and _NEUTRAL are -1, -2 and -3.
        for (int which = BUTTON_NEUTRAL; which <= BUTTON_POSITIVE; which++) {
            a callback = callbacks[-1 - which];
            getButton(which).setOnClickListener(v -> {
                if (callback != null) {
                    callback.a(this);
                }
            });
        }
    }
}
