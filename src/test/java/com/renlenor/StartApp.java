/*
 * Runs twenty rounds of 500 ms of main-looper time, about 10 s in all, taking at most one started
 * intent per round. It builds the activity each intent names, and that activity then counts as
 * resumed. After the rounds it walks the resumed window's views to print their texts. It then
 * draws the decor view into a bitmap written as PNG.
 */
package com.renlenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: plays the host's part. It runs the app from SplashActivity on the data
 * file named by -Dfirestore.data, starts each activity the app asks for, then prints the resumed
 * activity with the texts of its visible views and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity resumed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each round takes one intent only; any others stay queued for later rounds, and any left
        // after the twentieth round are never started.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = TestData.started();
            if (next == null) {
                continue;
            }
            // An intent without a component names no class to build, so it is printed and skipped.
            if (next.getComponent() == null) {
                System.out.println("Asked the system for: " + next);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            resumed = Robolectric.buildActivity(type, next).setup().get();
        }
        System.out.println("Resumed: " + resumed.getClass().getName());
        View root = resumed.getWindow().getDecorView();
        printTexts(root);
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height.
        Bitmap screen = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree
        // prints nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
