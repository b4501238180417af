/*
 * Robolectric tests for MyFirebaseMessagingService. Each test delivers a messaging intent whose
 * extras are the data fields, runs the service, and inspects the notifications it posted. An image
 * named in the payload is fetched over HTTP through a local server that the JDK proxy settings
 * point to. Notification 101, with a big picture, appears only when that image loads; otherwise
 * the plain notification 100 is posted. The server and the proxy settings are set up before each
 * test and undone after it, and the static e.q.a.a.b is reset at the same time.
 */
package com.renlenor.utils.firebase.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renlenor.R;
import com.renlenor.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    // Image URLs name a host under the reserved .example domain; the JDK's HTTP proxy setting
    // sends their requests to this server on localhost, which serves /goal.png.
    private HttpServer server;

    @Before
    public void serveImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 RGB image encoded as PNG, kept in memory and served for /goal.png.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free loopback port, which is read back below for the
        // proxy setting.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A proxied request carries the full URL, but getPath keeps only the path, so any host
            // name maps to the same files.
            boolean found = exchange.getRequestURI().getPath().equals("/goal.png");
            // A length of -1 sends the 404 with no body; a 200 declares the exact size of the PNG.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    png.writeTo(out);
                }
            }
        });
        server.start();
        // Plain-http requests made through the JDK's connections now go to this server, so the
        // .example host is never looked up directly.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared so that later tests reach hosts directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        // Reset so the instance set by aReceiverInTheAppLeavesTheNotificationShown does not carry
        // over into other tests.
        e.q.a.a.b = null;
    }

    /**
     * data alternates keys and values; an odd count throws because the last key has no value.
     */
    private static ShadowNotificationManager receive(String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // The notification must already be posted when startCommand returns, since the manager is
        // read right after.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // All calls share one notification manager, so a test cancels the earlier notifications
        // before it checks the same id again.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void dataMessageShowsItsNotificationWithTheBigPictureAndOpensSplash() {
        ShadowNotificationManager manager = receive("title", "Goal!", "message", "NFU 1-0 RVC",
                "payload", "{\"image\": \"http://pictures.example/goal.png\"}");

        // A message whose image loaded is posted under id 101.
        Notification n = manager.getNotification(101);
        assertNotNull(n);
        assertEquals("Goal!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("NFU 1-0 RVC", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_wht, n.getSmallIcon().getResId());
        // The sound is the whistle raw resource.
        assertTrue(n.sound.toString().endsWith("/raw/whistle"));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        // Tapping the notification opens SplashActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void withoutALoadedImageThePlainNotificationIsShown() {
        ShadowNotificationManager manager = receive("title", "Kick-off", "message", "NFU v RVC");
        assertNotNull(manager.getNotification(100));
        ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // When the image request gets a 404, the plain notification is posted under 100 and
        // nothing under 101.
        manager = receive("title", "Kick-off", "message", "NFU v RVC",
                "payload", "{\"image\": \"http://pictures.example/missing.png\"}");
        Notification n = manager.getNotification(100);
        assertEquals("NFU v RVC", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(manager.getNotification(101));
        ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // A payload image value that is not a URL also gives the plain notification.
        manager = receive("title", "Kick-off", "message", "NFU v RVC", "payload", "{\"image\": \"no image\"}");
        assertNotNull(manager.getNotification(100));
    }

    @Test
    public void aReceiverInTheAppLeavesTheNotificationShown() {
        // Stores a new instance in e.q.a.a.b and puts a one-element list under "pushNotification"
        // in its e; notification 100 must still be posted.
        e.q.a.a.b = new e.q.a.a(RuntimeEnvironment.getApplication());
        e.q.a.a.b.e.put("pushNotification", new ArrayList<>(List.of(new Object())));
        assertNotNull(receive("title", "Kick-off", "message", "NFU v RVC").getNotification(100));
    }

    @Test
    public void messageWithoutTextPostsNothing() {
        // An empty message, or no message at all, posts no notification.
        assertEquals(0, receive("title", "Kick-off", "message", "").size());
        assertEquals(0, receive("title", "Kick-off").size());
    }
}
