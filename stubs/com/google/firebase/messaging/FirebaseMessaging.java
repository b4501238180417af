// Stand-in for Firebase Cloud Messaging: topic subscriptions succeed and are recorded in
// subscribedTopics.
package com.google.firebase.messaging;

import c.f.a.c.l.i_2;
import c.f.c.h_2;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    public static final List<String> subscribedTopics = new ArrayList<>();
    private static FirebaseMessaging instance;

    // The task of the messaging client, complete with this object; topic steps follow it.
    public final i_2 d = new i_2(this, null);

    public static synchronized FirebaseMessaging getInstance(h_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
