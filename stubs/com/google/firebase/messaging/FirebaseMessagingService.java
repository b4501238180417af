// Stand-in for Firebase Cloud Messaging's service: each start command carries one message in its
// extras and hands it to e(message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import c.f.c.c0.q;

public class FirebaseMessagingService extends Service {

    // onMessageReceived(message)
    public void e(q message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        e(new q(extras == null ? new Bundle() : extras));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
