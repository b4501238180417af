package com.renlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The tests' side of the host: the Firestore data file and the activities the app starts. */
public final class TestData {
    private TestData() {
    }

    /** Points the Firestore stand-in at a file holding this JSON; single quotes stand for double. */
    public static File use(String json) throws IOException {
        File file = File.createTempFile("firestore", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.data", file.getPath());
        return file;
    }

    /** Runs the main looper for this long, delayed posts included. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app asked for, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app asked for, which must be of this type. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = started();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts this activity with this intent, as Android would, and lets it load. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Starts the next activity the app asked for, as Android would, and lets it load. */
    public static <T extends Activity> T startNext(Class<T> type) {
        return start(type, nextStarted(type));
    }

    /** Starts the launcher, SplashActivity, and lets it run its delay. */
    public static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        return splash;
    }

    /**
     * HomeActivity as the splash opens it, on the tab and second page the update document gives;
     * moreCollections, if not empty, are further collections of the data, as "'name': {...}, ...".
     */
    public static HomeActivity home(int tab, String prediction, String moreCollections) throws IOException {
        use("{'update': {'u': {'tab_position': " + tab + ", 'prediction': '" + prediction + "'}}"
                + (moreCollections.isEmpty() ? "" : ", " + moreCollections) + "}");
        splash();
        return startNext(HomeActivity.class);
    }

    /** The text of the TextView with this id under this view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
