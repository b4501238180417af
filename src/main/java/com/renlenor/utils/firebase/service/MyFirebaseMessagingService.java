/*
 * Turns incoming messages into a whistle sound and a system notification that opens
 * SplashActivity. The callback e reads the fields of the object returned by u() when it is
 * present, and it also sends any non-empty map from n() through handleJsonPush as JSON. Both paths
 * end in showNotification. That method first passes a "pushNotification" intent through a lazily
 * created shared instance, then plays the raw whistle resource, then hands the title, message,
 * timestamp and optional image to a fresh NotificationHelper.
 */
package com.renlenor.utils.firebase.service;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import c.f.c.c0.q;
import app.notification.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.renlenor.SplashActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String className = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Stays null until the first showNotification call, and each call replaces it with a new
     * helper.
     */
    public NotificationHelper notifier = null;

    /**
     * One message can produce two notifications, one from u() and one from the n() map, because
     * the two checks are independent.
     */
    @Override
    public void e(q remoteMessage) {
        Log.e("TAG", "From: " + remoteMessage.m.getString("message_type"));
        // u() is called again before each field read, and each result is checked with
        // requireNonNull, so a null on any later call throws an uncaught NullPointerException.
        if (remoteMessage.u() != null) {
            Log.e(className, "Notification Body: " + Objects.requireNonNull(Objects.requireNonNull(remoteMessage.u()).b));
            q.b u;
            u = remoteMessage.u();
            Objects.requireNonNull(u);
            String body = u.b;
            u = remoteMessage.u();
            Objects.requireNonNull(u);
            String title = u.a;
            u = remoteMessage.u();
            Objects.requireNonNull(u);
            // If d is null, showNotification later turns it into the text "null" through
            // String.valueOf.
            Long time = u.d;
            u = remoteMessage.u();
            Objects.requireNonNull(u);
            String imageString = u.c;
            // A null image string stays null, and any other value makes a round trip through
            // Uri.parse and toString.
            Uri imageUri = null;
            if (imageString != null) {
                imageUri = Uri.parse(imageString);
            }
            showNotification(body, title, time, imageUri != null ? imageUri.toString() : null);
        }
        Map<String, String> map = remoteMessage.n();
        if (!map.isEmpty()) {

            Map<String, String> map1 = remoteMessage.n();
            Log.e(className, "IntroDataArray Payload: " + map1);
            try {
                // Any failure while building or handling the JSON is only logged, so the message
                // is dropped without rethrowing.
                handleJsonPush(new JSONObject(remoteMessage.n()));
            } catch (Exception e) {
                Log.e(className, "JSonException: " + e.getMessage());
            }
        }
    }

    /**
     * The message comes before the title here, while NotificationHelper.showNotification receives
     * the title first.
     */
    public final void showNotification(String message, String title, Long timeStamp, String image) {
        Intent pushIntent = new Intent("pushNotification");
        pushIntent.putExtra("message", message);

        // Local broadcast of the message to in-app listeners
        e.q.a.a broadcast;
        // The shared instance is created once, under the lock on e.q.a.a.a, using the application
        // context of the first caller.
        synchronized (e.q.a.a.a) {
            if (e.q.a.a.b == null) {
                e.q.a.a.b = new e.q.a.a(getApplicationContext());
            }
            broadcast = e.q.a.a.b;
        }
        synchronized (broadcast.d) {
            String type = pushIntent.resolveTypeIfNeeded(broadcast.c.getContentResolver());
            String scheme = pushIntent.getScheme();
            // This flag only gates the verbose log lines.
            boolean debug = (pushIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + pushIntent);
            }
            // The lookup is keyed by the action "pushNotification", and only the first entry is
            // examined.
            ArrayList receivers = broadcast.e.get(pushIntent.getAction());
            if (receivers != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + receivers);
                }
                if (receivers.size() > 0) {
                    Object receiverRecord = receivers.get(0);
                    if (debug) {
                        Objects.requireNonNull(receiverRecord);
                        Log.v("LocalBroadcastManager", "Matching against filter null");
                    }
                    Objects.requireNonNull(receiverRecord);
                    // A registered receiver has no filter to match against, so none receives it
                }
            }
        }

        Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
        resultIntent.putExtra("message", message);

        // The setFlags calls below replace this flag with NEW_TASK | CLEAR_TASK before the intent
        // is used.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Play the bundled whistle sound
        Context applicationContext = getApplicationContext();
        // A failure to play the sound is printed, and the notification is still shown.
        try {
            RingtoneManager.getRingtone(applicationContext,
                    Uri.parse("android.resource://" + applicationContext.getPackageName() + "/raw/whistle")).play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(className, "Notification Body********:" + image);
        // The two branches differ only in whether null or the image string reaches the helper.
        if (image == null) {
            // A null title or message throws here, which escapes when called from e but is caught
            // when called from handleJsonPush.
            Objects.requireNonNull(title);
            Objects.requireNonNull(message);
            notifier = new NotificationHelper(getApplicationContext());
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notifier.showNotification(title, message, String.valueOf(timeStamp), resultIntent, null);
        } else {
            Objects.requireNonNull(title);
            Objects.requireNonNull(message);
            notifier = new NotificationHelper(getApplicationContext());
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notifier.showNotification(title, message, String.valueOf(timeStamp), resultIntent, image);
        }

    }



    /**
     * The timestamp is always the current time, not a value from the data. For example,
     * {"title":"A","message":"B","payload":"{\"image\":\"x\"}"} produces
     * showNotification("B","A",now,"x").
     */
    public final void handleJsonPush(JSONObject data) {
        Log.v("TAG", "push json:" + data);
        try {
            String title = data.getString("title");
            String message = data.getString("message");
            long timestamp = System.currentTimeMillis();
            String image;
            if (data.has("payload")) {
                String payload = data.getString("payload");
                Log.v("TAG", "push json:" + payload);
                // The payload is a JSON string nested inside the data, and a payload without
                // "image" throws JSONException, so no notification is shown.
                image = new JSONObject(payload).getString("image");
                showNotification(message, title, timestamp, image);
            } else {
                showNotification(message, title, timestamp, null);
            }
        } catch (JSONException e) {
            Log.e(className, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(className, "Exception: " + e.getMessage());
        }
    }
}
