// Stand-in for Firebase Cloud Messaging's subscribe-to-topic step (R8 name c.f.c.c0.i_2).
package c.f.c.c0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.firebase.messaging.FirebaseMessaging;

public class i_2 implements SuccessContinuation {
    private final String topic;

    public i_2(String topic) {
        this.topic = topic;
    }

    @Override
    public c.f.a.c.l.i_2 then(Object messaging) {
        FirebaseMessaging.subscribedTopics.add(topic);
        return new c.f.a.c.l.i_2(null, null);
    }
}
