// Stand-in for the Firebase app object (R8 name c.f.c.h_2).
package c.f.c;

import android.content.Context;

public class h_2 {
    private static h_2 instance;
    // initializeApp(context)
    public static synchronized h_2 e(Context context) {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    // getInstance(): the app made by e(context).
    public static synchronized h_2 b() {
        return instance;
    }
}
