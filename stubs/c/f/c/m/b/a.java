// Stand-in for the Kotlin analytics getter on the Firebase object (R8 name c.f.c.m.b.a).
package c.f.c.m.b;

import com.google.firebase.analytics.FirebaseAnalytics;

public class a {
    public static FirebaseAnalytics a(c.f.c.b0.a firebase) {
        return FirebaseAnalytics.getInstance(null);
    }
}
