// Stand-in for Firestore's collection reference: a one-off read and a snapshot listener, both
// answered later on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import c.f.a.c.l.i_2;
import c.f.c.v.k;
import c.f.c.v.p;
import c.f.c.v.t;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    // get(): a task completed with the collection's snapshot, or failed.
    public i_2 c() {
        try {
            return new i_2(FirebaseFirestore.load(path), null);
        } catch (k e) {
            return new i_2(null, e);
        }
    }

    // addSnapshotListener(listener): the first snapshot arrives later on the main looper, unless
    // the registration has been removed by then.
    public p a(c.f.c.v.i_2 listener) {
        p registration = new p();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration.isRemoved()) {
                return;
            }
            t snapshot;
            try {
                snapshot = FirebaseFirestore.load(path);
            } catch (k e) {
                listener.a(null, e);
                return;
            }
            listener.a(snapshot, null);
        });
        return registration;
    }
}
