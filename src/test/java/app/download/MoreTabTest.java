/*
 * Robolectric tests of the More tab that HomeActivity shows at position 3, with update and version
 * data supplied through TestData. Each test starts a fresh activity through moreTab, taps a row
 * and checks the Intent started, a dialog or a view's visibility. The update tests also drive the
 * shadow DownloadManager request through success, failure and removal, and send
 * ACTION_DOWNLOAD_COMPLETE broadcasts to check what gets installed and when the receiver goes
 * away.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.TextView;

import com.renlenor.HomeActivity;
import com.renlenor.R;
import com.renlenor.TestData;
import com.renlenor.sidebar.Highlights;
import com.renlenor.sidebar.LeagueActivity;
import com.renlenor.sidebar.LocalVideos;
import com.renlenor.sidebar.PaymentActivity;
import com.renlenor.sidebar.ShopActivity;
import com.renlenor.sidebar.SportsChannel;
import com.renlenor.sidebar.StreamActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MoreTabTest.SizedDownloadManager.class)
public class MoreTabTest {
    /** Robolectric's download cursor gives sizes only through getLong; Android's also through getInt. */
    @Implements(DownloadManager.class)
    public static class SizedDownloadManager extends ShadowDownloadManager {
        /**
         * Copies each row of the shadow's cursor into a MatrixCursor, whose getInt and getLong
         * both accept any stored Number, so callers may read the sizes either way.
         */
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            String[] columns = {"status", "total_size", "bytes_so_far"};
            MatrixCursor sized = new MatrixCursor(columns);
            // try-with-resources closes the shadow's cursor; only the copy leaves this method, and
            // it holds just these three columns, so a lookup of any other column on it gets -1.
            try (Cursor cursor = super.query(query)) {
                while (cursor.moveToNext()) {
                    sized.addRow(new Object[] {cursor.getInt(cursor.getColumnIndex(columns[0])),
                            cursor.getLong(cursor.getColumnIndex(columns[1])), cursor.getLong(cursor.getColumnIndex(columns[2]))});
                }
            }
            return sized;
        }
    }

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** HomeActivity as the splash starts it on the More tab (pos 3), on this data; returns the tab's view. */
    private View moreTab(String playstore1, long appVersion) throws Exception {
        // In this data, playstore1 'true' shows the rate row and makes the update tap open the
        // store page, while 'false' makes it download the link; app_version 1 keeps the update
        // banner hidden and 2 shows it with the message.
        TestData.use("{'update': {'u': {'tab_position': 3, 'prediction': 'false', 'playstore1': '" + playstore1
                + "', 'link': 'http://localhost/update.apk'}},"
                + " 'version': {'v': {'app_version': " + appVersion + ", 'message': 'Version 2 is out'}}}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("pos", 3).putExtra("prediction", "false");
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // tab's views exist before idling.
        controller = Robolectric.buildActivity(HomeActivity.class, start).setup();
        home = controller.get();
        TestData.idle(100);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop what the tabs started while loading
        return ((MoreFragment) home.getMoreFragment()).S;
    }

    /**
     * performClick returns false when the row has no click listener, which fails the test; the
     * result is whatever TestData.started reports next, null when nothing was started.
     */
    private static Intent tap(View tab, int row) {
        assertTrue(tab.findViewById(row).performClick());
        TestData.idle(100);
        return TestData.started();
    }

    /** Waits up to 10 s for the polling thread to close the update's progress dialog. */
    private static ProgressDialog closed(ProgressDialog progress) throws InterruptedException {
        // 500 rounds of a 20 ms sleep give the 10 s bound; sleeping lets the other thread run and
        // idling lets its main-thread posts land.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(20);
            TestData.idle(20);
        }
        return progress;
    }

    private void downloadComplete(long id) {
        // The id travels in EXTRA_DOWNLOAD_ID; the tests send both a foreign id and the app's own
        // to check that only the matching one acts.
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestData.idle(100);
    }

    @Test
    public void storagePermissionsAreAskedInOneRequest() throws Exception {
        moreTab("false", 1);
        // assertArrayEquals compares position by position, so both storage permissions must be in
        // the last request and in this order.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        View tab = moreTab("false", 1);
        int[] rows = {R.id.pay, R.id.local, R.id.stream, R.id.channel, R.id.yt, R.id.league, R.id.live};
        Class<?>[] screens = {PaymentActivity.class, LocalVideos.class, StreamActivity.class, SportsChannel.class,
                Highlights.class, LeagueActivity.class, ShopActivity.class};
        // rows and screens are parallel arrays; each tap's started Intent must name the screen at
        // the same index.
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(tab, rows[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // The live row is tapped a second time to check the url extra it passes, not just the
        // screen it opens.
        assertEquals("https://www.scorebat.com/embed/livescore/", tap(tab, R.id.live).getStringExtra("url"));
    }

    @Test
    public void feedbackMailsTheAppsAddress() throws Exception {
        Intent intent = tap(moreTab("false", 1), R.id.feedback);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:contact@app.example", intent.getDataString());
    }

    @Test
    public void disclaimerShowsTheDialogAndOkDismissesIt() throws Exception {
        tap(moreTab("false", 1), R.id.terms);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("SportEM", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("We are not hosting any channels"));
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // performClick returns true only when the button's handler ran; after idling the dialog
        // must be dismissed.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        TestData.idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheShareText() throws Exception {
        Intent intent = tap(moreTab("false", 1), R.id.share);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("SportEM App"));
    }

    @Test
    public void rateRowShowsOnlyWhenTheStoreFlagIsTrueAndOpensTheStore() throws Exception {
        // INVISIBLE rather than GONE, so the hidden rate row still keeps its place in the layout.
        assertEquals(View.INVISIBLE, moreTab("false", 1).findViewById(R.id.rate).getVisibility());
        // Each moreTab call builds a new activity and replaces controller and home.
        View tab = moreTab("true", 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rate).getVisibility());
        Intent intent = tap(tab, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.renlenor", intent.getDataString());
    }

    @Test
    public void updateBannerShowsOnlyForANewerVersion() throws Exception {
        assertEquals(View.GONE, moreTab("true", 1).findViewById(R.id.update).getVisibility());
        View tab = moreTab("true", 2);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.update).getVisibility());
        assertEquals("Version 2 is out", ((TextView) tab.findViewById(R.id.update_msg)).getText().toString());
        // With playstore1 'true' the banner tap opens the store page rather than downloading.
        assertEquals("market://details?id=com.renlenor", tap(tab, R.id.update).getDataString());
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        // playstore1 'false' with app_version 2 takes the in-app download path.
        View tab = moreTab("false", 2);
        assertNull(tap(tab, R.id.update)); // no uninstall of the app itself

        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        // Exactly one request is enqueued, for the data's link, with its destination in the app's
        // external files dir at the asserted path.
        assertEquals(1, shadowManager.getRequestCount());
        DownloadManager.Request request = shadowManager.getRequest(0);
        ShadowDownloadManager.ShadowRequest download = shadowOf(request);
        assertEquals("http://localhost/update.apk", download.getUri().toString());
        File apk = new File(home.getExternalFilesDir(null), "sportem.apk");
        assertEquals(apk.getPath(), download.getDestination().getPath());

        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // These values on the shadow request reach the app through SizedDownloadManager; 2048 of
        // 2048 bytes is why the progress must end at 100.
        download.setTotalSize(2048);
        download.setBytesSoFar(2048);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertFalse(closed(progress).isShowing());
        assertEquals(100, progress.getProgress());

        downloadComplete(download.getId() + 1); // another app's download
        // A foreign id must neither start anything nor finish the screen.
        assertNull(TestData.started());
        assertFalse(home.isFinishing());
        downloadComplete(download.getId());
        Intent install = TestData.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a content URI from the app's provider with read permission granted,
        // and the activity then finishes without starting anything more.
        assertEquals("content://com.renlenor.provider/external_files/sportem.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(home.isFinishing());
        assertNull(TestData.started());
    }

    @Test
    public void aFailedOrRemovedDownloadClosesTheDialogAndInstallsNothing() throws Exception {
        View tab = moreTab("false", 2);
        tap(tab, R.id.update);
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest failed = shadowOf(shadowOf(manager).getRequest(0));
        // A failed status must also close the dialog, and its completion broadcast installs
        // nothing.
        failed.setStatus(DownloadManager.STATUS_FAILED);
        assertFalse(closed((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        downloadComplete(failed.getId());
        assertNull(TestData.started());
        assertFalse(home.isFinishing());

        tap(tab, R.id.update); // removed, as when cancelled from the notification, then the screen closes
        // Removing the download from the manager must close the new dialog too.
        manager.remove(1);
        assertFalse(closed((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        // Destroying the activity must unregister the completion receiver, which is checked on the
        // application's shadow.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }
}
