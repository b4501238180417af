// Stand-in for AndroidX's LocalBroadcastManager (R8 name e.q.a.a). The app sends through it
// inline: a guards the shared instance b; d guards the receivers; e maps each action to the
// records of the receivers registered for it.
package e.q.a;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class a {
    public static final Object a = new Object();
    public static a b;
    public final Context c;
    public final HashMap<BroadcastReceiver, ArrayList<Object>> d = new HashMap<>();
    public final HashMap<String, ArrayList<Object>> e = new HashMap<>();

    public a(Context context) {
        c = context;
    }
}
