// Stand-in for AndroidX's AlertDialog (R8 name e.b.c.g_2); its builder a hands the parameters on
// to android.app.AlertDialog.Builder.
package e.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g_2 {
    public static class a {
        public final AlertController.b a = new AlertController.b();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(context)
                    .setTitle(a.f)
                    .setNegativeButton(a.i, a.j)
                    .create();
        }
    }
}
