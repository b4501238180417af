/*
 * Starts the three player activities, Video, SimpleVideoViewActivity and VideoPlayer, with a url
 * extra. The url points at files written to a temporary folder or at a local socket. The tests
 * check playback, resuming after recreation, audio focus, the buffering spinner, errors, speed,
 * full screen, quality choice and picture-in-picture. start builds each screen and waits through
 * loaded, which polls the player until its load ends. player reaches the player behind the
 * PlayerView. The main looper is idled by hand, and the checks measure player time against that
 * idled time.
 */
package com.renlenor.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import c.f.a.b.o1;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlenor.R;
import com.renlenor.TestData;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The three player screens, started with the intents the app sends. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * A master playlist of two variants: 640x360 at 800 000 bit/s and 1280x720 at 2 500 000 bit/s.
     * The quality dialog is expected to list them as 360p and 720p after Auto.
     */
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\nhigh.m3u8\n";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private String file(String name, byte[] content) throws IOException {
        File file = new File(dir.getRoot(), name);
        Files.write(file.toPath(), content);
        return Uri.fromFile(file).toString();
    }

    private String file(String name, String content) throws IOException {
        return file(name, content.getBytes(StandardCharsets.UTF_8));
    }

    // An MP4 whose movie header says 60 s.
    private String mp4() throws IOException {
        // The box sizes add up to the 52 bytes. ftyp is 16 (size, type, brand isom, minor
        // version). moov is 36: an 8-byte header plus a 28-byte mvhd. mvhd holds version/flags,
        // two times of 0, timescale 1000 and duration 60000, and 60000 / 1000 gives 60 s.
        ByteBuffer mp4 = ByteBuffer.allocate(52);
        mp4.putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0);
        mp4.putInt(36).put("moov".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(28).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(60000);
        return file("clip.mp4", mp4.array());
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, String url, String lineup) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url);
        if (lineup != null) {
            intent.putExtra("linup", lineup);
        }
        // setup runs create, start and resume; loaded then waits for the player before the frame's
        // position is checked.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        loaded(controller.get());
        // In portrait the player frame lies inside the window.
        View frame = controller.get().findViewById(R.id.main_media_frame);
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        // The frame must have a height, and its bottom, at[1] plus that height, must not pass the
        // root view's height.
        assertTrue("frame at " + at[1], frame.getHeight() > 0 && at[1] + frame.getHeight() <= frame.getRootView().getHeight());
        return controller;
    }

    private static o1 player(Activity activity) {
        return (o1) ((PlayerView) activity.findViewById(R.id.exoPlayer)).getPlayer();
    }

    // Runs the main looper until the player's load has ended.
    private static void loaded(Activity activity) throws InterruptedException {
        // Loops while n() returns 2, for at most 500 rounds of a real 10 ms sleep and a looper
        // idle, about 5 s. The sleep gives time to work the looper alone does not advance. The
        // loop ends quietly at the limit, so the callers' asserts report a failure.
        for (int i = 0; i < 500 && player(activity).n() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Plays for 4 s, recreates the screen and checks the new player starts where the old one was.
    private static <T extends Activity> void resumesAfterRecreation(ActivityController<T> controller) throws Exception {
        assertEquals(3, player(controller.get()).n());
        assertTrue(player(controller.get()).o());
        TestData.idle(4000);
        controller.recreate();
        loaded(controller.get());
        // The new player's I() must fall in [4000, 4500): the 4000 ms idled before recreate, with
        // 500 ms of slack.
        long position = player(controller.get()).I();
        assertTrue("resumed at " + position, position >= 4000 && position < 4500);
    }

    @Test
    public void videoPlaysTheUrlExtraAndResumes() throws Exception {
        // A finished playlist of two 10 s segments, closed by #EXT-X-ENDLIST.
        String vod = file("vod.m3u8", "#EXTM3U\n#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXT-X-ENDLIST\n");
        resumesAfterRecreation(start(Video.class, vod, null));
    }

    @Test
    public void simplePlaysTheStreamLoadsTheLineupAndResumes() throws Exception {
        ActivityController<SimpleVideoViewActivity> controller = start(SimpleVideoViewActivity.class, file("live.m3u8", MASTER), "file:///lineup.html");
        WebView lineup = controller.get().findViewById(R.id.webview);
        assertEquals("file:///lineup.html", shadowOf(lineup).getLastLoadedUrl());
        resumesAfterRecreation(controller);
    }

    @Test
    public void videoPlayerPlaysALocalVideoAndResumes() throws Exception {
        resumesAfterRecreation(start(VideoPlayer.class, mp4(), null));
    }

    @Test
    public void closedPlayersGiveUpAudioFocus() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // List.of starts all three screens first. Each is then paused, stopped and destroyed, and
        // the activity itself must be the last listener to abandon audio focus.
        for (ActivityController<? extends Activity> player : List.of(start(Video.class, mp4(), null),
                start(SimpleVideoViewActivity.class, mp4(), "file:///lineup.html"), start(VideoPlayer.class, mp4(), null))) {
            player.pause().stop().destroy();
            assertSame(player.get(), shadowOf(audio).getLastAbandonedAudioFocusListener());
        }
    }

    // Answers one request of the player with a live playlist.
    private static void answer(ServerSocket server) throws IOException {
        // Reads header lines up to the blank line that ends them, then replies with a one-segment
        // playlist that has no #EXT-X-ENDLIST. Closing the socket ends the HTTP/1.0 body.
        try (Socket socket = server.accept(); Scanner request = new Scanner(socket.getInputStream(), "UTF-8")) {
            while (!request.nextLine().isEmpty()) {
                // the request's head
            }
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.0 200 OK\r\n\r\n#EXTM3U\n#EXTINF:10.0,\na.ts\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void spinnerShowsWhileBufferingAndHidesWhenReady() throws Exception {
        // Port 0 picks a free port; the backlog of 2 lets the player's connection wait until
        // answer accepts it.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getByName("localhost"))) {
            String url = "http://localhost:" + server.getLocalPort() + "/live.m3u8";
            ActivityController<Video> controller = Robolectric.buildActivity(Video.class,
                    new Intent(RuntimeEnvironment.getApplication(), Video.class).putExtra("url", url)).setup();
            View spinner = controller.get().findViewById(R.id.progressBar);
            // setup comes first so the player can connect; this call then serves that one request.
            answer(server);
            loaded(controller.get());
            assertEquals(View.GONE, spinner.getVisibility());
            // Back to the screen: a new player buffers the stream again.
            controller.pause().stop().restart().resume();
            // Checked before the second answer, while the new player still waits for the playlist.
            assertEquals(View.VISIBLE, spinner.getVisibility());
            answer(server);
            loaded(controller.get());
            assertEquals(View.GONE, spinner.getVisibility());
            assertTrue(player(controller.get()).o());
        }
    }

    @Test
    public void anErrorPausesPlaybackAndLeavesNoQualities() throws Exception {
        // A URI to a file that is never written, so the load fails.
        String missing = Uri.fromFile(new File(dir.getRoot(), "missing.mp4")).toString();
        Video video = start(Video.class, missing, null).get();
        assertEquals(1, player(video).n());
        assertFalse(player(video).getPlayWhenReady());
        assertEquals(View.GONE, video.findViewById(R.id.progressBar).getVisibility());
        // With the load failed there are no qualities, so the button opens no dialog.
        video.findViewById(R.id.exo_quality).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        VideoPlayer local = start(VideoPlayer.class, missing, null).get();
        assertFalse(player(local).getPlayWhenReady());
    }

    @Test
    public void speedButtonCyclesTheSpeeds() throws Exception {
        for (Class<? extends Activity> type : List.of(Video.class, VideoPlayer.class)) {
            Activity activity = start(type, mp4(), null).get();
            View speed = activity.findViewById(R.id.exo_speed);
            assertEquals("1.0x", TestData.text(activity.getWindow().getDecorView(), R.id.exo_speed));
            speed.performClick();
            assertEquals("1.5x", TestData.text(activity.getWindow().getDecorView(), R.id.exo_speed));
            long before = player(activity).I();
            TestData.idle(1000);
            // At 1.5x, 1000 ms of looper time moves I() by exactly 1500.
            assertEquals(1500, player(activity).I() - before);
            speed.performClick();
            assertEquals("2.0x", TestData.text(activity.getWindow().getDecorView(), R.id.exo_speed));
            speed.performClick();
            assertEquals("1.0x", TestData.text(activity.getWindow().getDecorView(), R.id.exo_speed));
        }
    }

    // Enters full screen in portrait, turns the device as Android would, and leaves it again.
    private static void togglesFullScreen(ActivityController<? extends Activity> controller, int normalHeight) {
        // Forcing portrait first gives each call the same starting orientation, whatever the
        // previous call left.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        Activity activity = controller.get();
        ImageView button = activity.findViewById(R.id.bt_fullscreen);
        View frame = activity.findViewById(R.id.main_media_frame);
        button.performClick();
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(button.getDrawable()).getCreatedFromResId());
        // 0 and -1 are SCREEN_ORIENTATION_LANDSCAPE and SCREEN_ORIENTATION_UNSPECIFIED. Full
        // screen fixes landscape, and leaving it frees the orientation again.
        assertEquals(0, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // In full screen the frame is as tall as the portrait display is wide.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, frame.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        button.performClick();
        assertEquals(R.drawable.ic_fullsecreen, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(-1, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(normalHeight, frame.getLayoutParams().height);
    }

    @Test
    public void fullScreenButtonSwitchesAndSwitchesBack() throws Exception {
        ActivityController<SimpleVideoViewActivity> stream = start(SimpleVideoViewActivity.class, file("live.m3u8", MASTER), "file:///lineup.html");
        View info = stream.get().findViewById(R.id.cons_first);
        // The info block under the player hides in full screen and returns on the second click.
        stream.get().findViewById(R.id.bt_fullscreen).performClick();
        assertEquals(View.GONE, info.getVisibility());
        stream.get().findViewById(R.id.bt_fullscreen).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        // normalHeight is 220 dp in pixels for SimpleVideoViewActivity and -1, MATCH_PARENT, for
        // VideoPlayer.
        togglesFullScreen(stream, SimpleVideoViewActivity.dpToPx(220f, stream.get()));
        togglesFullScreen(start(VideoPlayer.class, mp4(), null), -1);
    }

    @Test
    public void qualityButtonListsTheStreamsQualitiesAndAppliesOne() throws Exception {
        Video video = start(Video.class, file("live.m3u8", MASTER), null).get();
        assertEquals(360, player(video).r.height);
        String[] labels = {"Auto", "360p", "720p"};
        // Choosing 720p first and then Auto shows that Auto undoes a fixed choice. The dialog
        // items are Auto followed by the two heights from MASTER.
        for (int choice : new int[] {2, 0}) {
            video.findViewById(R.id.exo_quality).performClick();
            TestData.idle(0);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ListAdapter items = dialog.getListView().getAdapter();
            assertEquals(3, items.getCount());
            for (int i = 0; i < 3; i++) {
                assertEquals(labels[i], items.getItem(i).toString());
            }
            // The item is picked, then the positive button applies it; the button label then shows
            // the choice.
            shadowOf(dialog).clickOnItem(choice);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestData.idle(0);
            assertEquals(labels[choice], TestData.text(video.getWindow().getDecorView(), R.id.exo_quality));
            // Auto leaves the choice to the player again: the best within 1279x719.
            assertEquals(choice == 0 ? 360 : 720, player(video).r.height);
        }
    }

    @Test
    public void backClosesTheScreenOrEntersPictureInPicture() throws Exception {
        String stream = file("live.m3u8", MASTER);
        Video video = start(Video.class, stream, null).get();
        video.findViewById(R.id.exo_back).performClick();
        assertTrue(video.isFinishing());
        SimpleVideoViewActivity simple = start(SimpleVideoViewActivity.class, stream, "file:///lineup.html").get();
        simple.onBackPressed();
        assertTrue(simple.isFinishing());

        // Without this feature a back press simply finishes; with it, the same back press enters
        // picture-in-picture.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        simple = start(SimpleVideoViewActivity.class, stream, "file:///lineup.html").get();
        simple.onBackPressed();
        assertTrue(simple.isInPictureInPictureMode());
        assertFalse(((PlayerView) simple.findViewById(R.id.exoPlayer)).getUseController());
        // After 30 ms of looper time pipEnabled is set and the screen is still alive.
        TestData.idle(30);
        assertTrue(simple.pipEnabled);
        assertFalse(simple.isFinishing());
        for (ActivityController<? extends Activity> home : List.of(start(Video.class, stream, null), start(VideoPlayer.class, mp4(), null))) {
            // userLeaving plays the Home key: Video and VideoPlayer enter picture-in-picture and
            // stay open.
            home.userLeaving();
            assertTrue(home.get().isInPictureInPictureMode());
            TestData.idle(30);
            assertFalse(home.get().isFinishing());
        }
    }
}
