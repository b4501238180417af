// Stand-in for AndroidX's AlertController; only its parameter holder b (the builder's field a) is
// used: f the title, i and j the negative button's text and listener.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b {
        public CharSequence f;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
