// Stand-in for Firebase Cloud Messaging's RemoteMessage (R8 name c.f.c.c0.q), built from the
// message's extras: "gcm.notification.*" keys make the notification part, plain keys the data.
package c.f.c.c0;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class q {
    private static final String NOTIFICATION = "gcm.notification.";

    // The message's extras.
    public final Bundle m;

    public q(Bundle extras) {
        this.m = extras;
    }

    // getData()
    public Map<String, String> n() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : m.keySet()) {
            Object value = m.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    // getNotification(): null when the message has no title and no body.
    public b u() {
        String title = m.getString(NOTIFICATION + "title");
        String body = m.getString(NOTIFICATION + "body");
        if (title == null && body == null) {
            return null;
        }
        String time = m.getString(NOTIFICATION + "event_time");
        return new b(title, body, m.getString(NOTIFICATION + "image"), time == null ? null : Long.valueOf(time));
    }

    // The notification part: a title, b body, c image URL, d event time.
    public static class b {
        public final String a;
        public final String b;
        public final String c;
        public final Long d;

        public b(String title, String body, String image, Long time) {
            this.a = title;
            this.b = body;
            this.c = image;
            this.d = time;
        }
    }
}
