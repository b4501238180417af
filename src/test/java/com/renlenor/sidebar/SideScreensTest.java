/*
 * Robolectric tests for the side screens: local videos, the stream URL screen, sports channels,
 * highlights, leagues and two web pages. List screens read their entries either from data seeded
 * through TestData or from the static rows served by MediaStoreProvider. The tests check the order
 * of entries, that hidden entries are left out, and what a tap starts. The helpers start an
 * activity, collect the laid-out rows of R.id.recy, and wait for images that load on other
 * threads. mediaStore must run before a local-video screen starts, because each provider query
 * reads the static videos array.
 */
package com.renlenor.sidebar;

import static com.renlenor.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SportsChannelAdListener;

import c.f.c.v.p;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.renlenor.R;
import com.renlenor.TestData;
import com.renlenor.cricket.Video;
import com.renlenor.cricket.VideoPlayer;
import com.renlenor.utils.webview.WebVieWidget;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {
    /**
     * Image bytes served for video thumbnails and channel logos; the tests only check that some
     * drawable appears.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
    /**
     * Column order of each row in videos: id, file name, duration in milliseconds, album.
     */
    static final String[] COLUMNS = {"_id", "_display_name", "duration", "album"};
    /**
     * Rows the provider returns; mediaStore replaces them for each test.
     */
    static Object[][] videos = {};
    /**
     * The cursor from the latest query, kept so a test can check that the screen closed it.
     */
    static Cursor last;

    /** The device's media store, as the host: the videos of this test, newest first. */
    public static final class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : videos) {
                cursor.addRow(row);
            }
            last = cursor;
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static <T extends Activity> T start(Class<T> type) {
        // Starts type with an explicit intent that carries no extras.
        return TestData.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static List<View> rows(Activity activity) {
        // Collects only the children attached to the RecyclerView, which for these short lists are
        // all items, in display order.
        ViewGroup list = (RecyclerView) activity.findViewById(R.id.recy);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Lets the image loader's threads and the main looper run until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of a 10 ms sleep plus 10 ms of looper time, about 4 s in all.
        // The final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            TestData.idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void mediaStore(Object[]... rows) {
        videos = rows;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void localVideosGroupsByAlbumAndPlaysAVideo() throws Exception {
        // Two Camera rows and one Movies row, with durations of 65000, 3723000 and 5000 ms.
        mediaStore(new Object[] {3, "goal.mp4", 65000, "Camera"}, new Object[] {2, "final.mp4", 3723000, "Movies"},
                new Object[] {1, "save.mp4", 5000, "Camera"});
        Uri goal = Uri.parse("content://media/external/video/media/3");
        // Only video 3 is given content, so only its thumbnail can load.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(goal, () -> new ByteArrayInputStream(PNG));
        LocalVideos local = start(LocalVideos.class);

        List<View> folders = rows(local);
        // Videos are grouped by album: Camera with 2 and Movies with 1. The count text stays
        // plural even for one video.
        assertEquals(2, folders.size());
        assertEquals("Camera", text(folders.get(0), R.id.folder_name));
        assertEquals("2 videos", text(folders.get(0), R.id.folder_size));
        assertEquals("Movies", text(folders.get(1), R.id.folder_name));
        assertEquals("1 videos", text(folders.get(1), R.id.folder_size));

        folders.get(0).performClick();
        Folder_Details details = TestData.startNext(Folder_Details.class);
        assertEquals("Camera", details.getIntent().getStringExtra("albumName"));
        List<View> list = rows(details);
        assertEquals(2, list.size());
        assertEquals("goal.mp4", text(list.get(0), R.id.txtvidname));
        // 65000 ms is 65 s, shown as 1:05; 5000 ms is shown as 0:05.
        assertEquals("1:05", text(list.get(0), R.id.vidduration));
        assertEquals("save.mp4", text(list.get(1), R.id.txtvidname));
        assertEquals("0:05", text(list.get(1), R.id.vidduration));
        ImageView thumbnail = list.get(0).findViewById(R.id.vidimg);
        await(() -> thumbnail.getDrawable() != null);

        // The player receives the content URI built from the row's _id, which is 3.
        list.get(0).performClick();
        assertEquals(goal.toString(), TestData.nextStarted(VideoPlayer.class).getStringExtra("url"));
    }

    @Test
    public void localVideosShowHoursAndLeaveOutVideosWithoutAlbum() {
        // The row with a null album is dropped, so only the Movies folder remains.
        mediaStore(new Object[] {2, "final.mp4", 3723000, "Movies"}, new Object[] {1, "clip.mp4", 1000, null});
        List<View> folders = rows(start(LocalVideos.class));
        // The screen must have closed the cursor after reading it.
        assertTrue(last.isClosed());
        assertEquals(1, folders.size());
        folders.get(0).performClick();
        Folder_Details details = TestData.startNext(Folder_Details.class);

        List<View> list = rows(details);
        assertEquals(1, list.size());
        // 3723000 ms is 3723 s, that is 1 h 2 min 3 s, so an hour field appears: 1:02:03.
        assertEquals("1:02:03", text(list.get(0), R.id.vidduration));
    }

    @Test
    public void streamOpensThePlayerWithTheTypedUrl() {
        StreamActivity stream = start(StreamActivity.class);
        ((EditText) stream.findViewById(R.id.edt_url)).setText("http://localhost:8080/live.m3u8");
        stream.findViewById(R.id.done).performClick();

        assertEquals("http://localhost:8080/live.m3u8", TestData.nextStarted(Video.class).getStringExtra("url"));
    }

    @Test
    public void sportsChannelListsShownChannelsByRankAndOpensOne() throws Exception {
        // The logo is written to a real temporary file so the image loader can read it through a
        // file URI.
        File logo = File.createTempFile("logo", ".png");
        logo.deleteOnExit();
        Files.write(logo.toPath(), PNG);
        TestData.use("{'TV': {"
                + "'a': {'name': 'Sky', 'img': '" + Uri.fromFile(logo) + "', 'link': 'http://localhost/sky', 'rank': 2, 'show': 'true'},"
                + "'b': {'name': 'Hidden', 'link': 'http://localhost/h', 'rank': 0, 'show': 'false'},"
                + "'c': {'name': 'Star', 'link': 'http://localhost/star', 'rank': 1, 'show': 'true'}}}");
        SportsChannel channel = start(SportsChannel.class);

        List<View> list = rows(channel);
        // Hidden entry b is dropped and the rest are sorted by rank, lowest first: Star (1) before
        // Sky (2).
        assertEquals(2, list.size());
        assertEquals("Star", text(list.get(0), R.id.name));
        assertEquals("Sky", text(list.get(1), R.id.name));
        ImageView image = list.get(1).findViewById(R.id.img);
        await(() -> image.getDrawable() != null);

        list.get(1).findViewById(R.id.card1).performClick();
        Intent intent = TestData.nextStarted(Video.class);
        assertEquals("http://localhost/sky", intent.getStringExtra("url"));
        // The player intent must carry exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void sportsChannelShowsAFilledInterstitialBeforeTheChannel() throws Exception {
        TestData.use("{'TV': {'a': {'name': 'Sky', 'link': 'http://localhost/sky', 'rank': 1, 'show': 'true'}}}");
        SportsChannel channel = start(SportsChannel.class);
        SportsChannelAdListener listener = (SportsChannelAdListener) channel.adapter.adListener;
        // Calls f on the adapter's ad listener directly, passing an l built from the adapter's
        // zoneId and the listener itself.
        listener.f(new c.b.a.l(channel.adapter.zoneId, listener));

        rows(channel).get(0).findViewById(R.id.card1).performClick();
        // After that call, a tap starts nothing at once; the channel opens only after the looper
        // has run.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        TestData.idle(100);
        assertEquals("http://localhost/sky", TestData.nextStarted(Video.class).getStringExtra("url"));
    }

    @Test
    public void highlightsLoadEachShownVideoByRank() throws Exception {
        TestData.use("{'Youtube': {"
                + "'a': {'name': 'Final', 'id': 'vidFinal', 'rank': 2, 'show': 'true'},"
                + "'b': {'name': 'Old', 'id': 'vidOld', 'rank': 0, 'show': 'false'},"
                + "'c': {'name': 'Semi', 'id': 'vidSemi', 'rank': 1, 'show': 'true'}}}");
        Highlights highlights = start(Highlights.class);

        List<View> list = rows(highlights);
        // Old has show 'false' and is left out; Semi (rank 1) comes before Final (rank 2).
        assertEquals(2, list.size());
        String[] names = {"Semi", "Final"};
        String[] ids = {"vidSemi", "vidFinal"};
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], text(list.get(i), R.id.name));
            // Each row's player view must hold its own video id and be playing without any tap.
            c.a.a.a.b.f_2 player = ((YouTubePlayerView) list.get(i).findViewById(R.id.youtube_player_view))
                    .m.getYouTubePlayer$core_release();
            assertEquals(ids[i], player.videoId);
            assertTrue(player.playing);
        }
    }

    @Test
    public void leftScreensStopListening() throws Exception {
        TestData.use("{}");
        ActivityController<LeagueActivity> leagues = Robolectric.buildActivity(LeagueActivity.class).setup();
        // The first registration is captured before the pause, because the test then checks that
        // this exact object was removed.
        p first = leagues.get().registration;
        leagues.pause().resume();
        assertTrue(first.isRemoved());
        // SportsChannel and Highlights are checked only after a full teardown through destroy.
        SportsChannel channel = Robolectric.buildActivity(SportsChannel.class).setup().pause().stop().destroy().get();
        assertTrue(channel.listenerRegistration.isRemoved());
        Highlights highlights = Robolectric.buildActivity(Highlights.class).setup().pause().stop().destroy().get();
        assertTrue(highlights.registration.isRemoved());
    }

    @Test
    public void liveScoresLoadThePageAndBackGoesBackThenCloses() {
        String url = "https://www.scorebat.com/embed/livescore/";
        // ShopActivity takes its page from the url extra and loads it right away, with the
        // progress bar showing.
        ShopActivity shop = TestData.start(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("url", url));
        WebView web = ((WebVieWidget) shop.findViewById(R.id.webview)).webView;
        ShadowWebView page = shadowOf(web);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.progressbar).getVisibility());

        // the web engine's part: the page loads, then a link in it is followed
        page.pushEntryToHistory(url);
        page.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, shop.findViewById(R.id.progressbar).getVisibility());
        // Links inside the page are taken over by the client and loaded into the same view.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, url + "match"));
        assertEquals(url + "match", page.getLastLoadedUrl());
        page.pushEntryToHistory(url + "match");

        // With two pages in the history, the first back goes back one page, and the next back
        // closes the screen.
        shop.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(shop.isFinishing());
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void leaguesListShownLeaguesByRankAndOpenTheirPage() throws Exception {
        // Here show is a JSON boolean, not the string form the other lists use.
        TestData.use("{'league': {"
                + "'a': {'name': 'Premier', 'img': '', 'link': 'https://localhost/premier', 'rank': 2, 'show': true},"
                + "'b': {'name': 'Old', 'img': '', 'link': 'https://localhost/old', 'rank': 0, 'show': false},"
                + "'c': {'name': 'Cup', 'img': '', 'link': 'https://localhost/cup', 'rank': 1, 'show': true}}}");
        LeagueActivity leagues = start(LeagueActivity.class);

        List<View> list = rows(leagues);
        assertEquals(2, list.size());
        assertEquals("Cup", text(list.get(0), R.id.name));
        assertEquals("Premier", text(list.get(1), R.id.name));

        list.get(1).findViewById(R.id.card1).performClick();
        Intent intent = TestData.nextStarted(WebActivity.class);
        // The league page opens in WebActivity as a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        WebActivity web = TestData.start(WebActivity.class, intent);
        WebView view = ((WebVieWidget) web.findViewById(R.id.webview)).webView;
        assertEquals("https://localhost/premier", shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Once the page finishes and becomes visible, the progress bar is gone and the view has
        // loaded a javascript: URL.
        client.onPageFinished(view, "https://localhost/premier");
        client.onPageCommitVisible(view, "https://localhost/premier");
        assertEquals(View.GONE, web.findViewById(R.id.progressbar).getVisibility());
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:"));
        // The client also takes over links to further pages under the league site.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://localhost/premier/table"));
    }
}
