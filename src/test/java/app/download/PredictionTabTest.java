/*
 * Robolectric tests of the prediction tab. start() writes nine PNGs of distinct widths, eight
 * teams and a trophy, and serves them through TestData as file: URIs, so every bitmap can be told
 * apart by getWidth. Tests then press team and bracket slots, send drag events and share, checking
 * which Bitmap each ImageView holds, the chooser Intent and the file written; the last two cover a
 * failed image load and a result that arrives after the view is cleared.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.HomeActivity;
import com.renlenor.R;
import com.renlenor.TestData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PredictionTabTest {
    private HomeActivity home;
    private PredictionFragment tab;

    /** HomeActivity as the splash starts it on the prediction tab, with its eight teams loaded. */
    private void start() throws Exception {
        StringBuilder doc = new StringBuilder("'title': 'Cup 2024'");
        // Image i is i pixels wide and 2 high; the ninth becomes the trophy, so cup_img is later
        // expected to be 9 wide.
        for (int i = 1; i <= 9; i++) {
            File png = File.createTempFile("team", ".png");
            png.deleteOnExit();
            ImageIO.write(new BufferedImage(i, 2, BufferedImage.TYPE_INT_RGB), "png", png);
            doc.append(", '").append(i == 9 ? "trophy" : "img" + i).append("': '").append(png.toURI()).append("'");
        }
        home = TestData.home(1, "true", "'prediction': {'p': {" + doc + "}}");
        tab = (PredictionFragment) home.getSecondFragment();
        // Polls up to 500 rounds of 20 ms until the last team slot, the trophy and eighthImage are
        // loaded; hitting the bound only lets the assertions fail.
        for (int i = 0; i < 500 && !(loaded(R.id.i8) && loaded(R.id.cup_img) && tab.eighthImage != null); i++) {
            Thread.sleep(20);
            TestData.idle(10);
        }
    }

    private boolean loaded(int id) {
        return view(id).getDrawable() instanceof BitmapDrawable;
    }

    private ImageView view(int id) {
        return tab.S.findViewById(id);
    }

    private Bitmap shown(int id) {
        Drawable drawable = view(id).getDrawable();
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    private void press(int id) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and UP pair goes through dispatchTouchEvent instead of performClick, so handlers
        // that listen for touches see it.
        view(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private void drag(int id, int action, boolean result) {
        // The event is built directly, so the slot's drag listener runs without a real drag;
        // result is what getResult reports, which is meaningful on ACTION_DRAG_ENDED.
        view(id).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setResult(result).build());
    }

    @Test
    public void loadsTheTeamsTrophyAndTitle() throws Exception {
        start();
        assertEquals("Cup 2024", ((TextView) tab.S.findViewById(R.id.name)).getText().toString());
        assertEquals(9, shown(R.id.cup_img).getWidth());
        int[] teams = {R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5, R.id.i6, R.id.i7, R.id.i8};
        Bitmap[] images = {tab.firstImage, tab.secondImage, tab.thirdImage, tab.fourthImage,
                tab.fifthImage, tab.sixthImage, tab.seventhImage, tab.eighthImage};
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, shown(teams[i]).getWidth());
            assertEquals(i + 1, images[i].getWidth());
        }
    }

    @Test
    public void pressingTeamsFillsTheBracketUpToTheFinal() throws Exception {
        start();
        // Each first-round press fills its slot: i1 to center1, i4 to center2, i6 to center5 and
        // i7 to center6; assertSame demands the very Bitmap object.
        press(R.id.i1);
        press(R.id.i4);
        press(R.id.i6);
        press(R.id.i7);
        assertSame(tab.firstImage, shown(R.id.center1));
        assertSame(tab.fourthImage, shown(R.id.center2));
        assertSame(tab.sixthImage, shown(R.id.center5));
        assertSame(tab.seventhImage, shown(R.id.center6));

        // Winners move on: center2 to center3, center6 to center4, then center4 to the final slot
        // center7.
        press(R.id.center2);
        press(R.id.center6);
        assertSame(tab.fourthImage, shown(R.id.center3));
        assertSame(tab.seventhImage, shown(R.id.center4));
        press(R.id.center4);
        assertSame(tab.seventhImage, shown(R.id.center7));
    }

    @Test
    public void aDragNotDroppedEmptiesTheLaterSlotsAndADropKeepsThem() throws Exception {
        start();
        // Pressing i2, center1 and center3 carries team 2 up to center7.
        press(R.id.i2);
        press(R.id.center1);
        press(R.id.center3);
        // Starting a drag tints the slot; a drop and a successful end clear the tint and keep the
        // image.
        drag(R.id.center7, DragEvent.ACTION_DRAG_STARTED, false);
        assertTrue(view(R.id.center7).getColorFilter() != null);
        drag(R.id.center7, DragEvent.ACTION_DROP, true);
        drag(R.id.center7, DragEvent.ACTION_DRAG_ENDED, true);
        assertNull(view(R.id.center7).getColorFilter());
        assertSame(tab.secondImage, shown(R.id.center7));

        // A drag from center3 that ends without a drop empties center3 and the later center7 but
        // leaves center1 alone.
        drag(R.id.center3, DragEvent.ACTION_DRAG_ENDED, false);
        assertNull(shown(R.id.center3));
        assertNull(shown(R.id.center7));
        assertSame(tab.secondImage, shown(R.id.center1));
    }

    @Test
    public void shareWritesTheBracketPngAndSendsIt() throws Exception {
        start();
        press(R.id.i1);
        tab.S.findViewById(R.id.share).performClick();

        Intent chooser = TestData.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is the provider's content URI for Screenshots/prediction.png in the external
        // files dir.
        assertEquals("content://com.renlenor.provider/external_files/Screenshots/prediction.png", uri.toString());

        File png = new File(home.getExternalFilesDir(null), "Screenshots/prediction.png");
        byte[] bytes = Files.readAllBytes(png.toPath());
        // Bytes 1 to 3 of any PNG file spell PNG, so this checks that real PNG data was written.
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
    }

    @Test
    public void aScreenshotThatCannotBeWrittenIsReportedAndNotShared() throws Exception {
        start();
        // With a directory at that path, the share starts nothing and a toast reports it.
        assertTrue(new File(home.getExternalFilesDir(null), "Screenshots/prediction.png").mkdirs()); // the write fails
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop what loading started
        tab.S.findViewById(R.id.share).performClick();
        assertNull(TestData.started());
        assertEquals("Screenshot not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeamImageThatFailsToLoadGivesNoBitmapInsteadOfACrash() throws Exception {
        ImageView team = new ImageView(RuntimeEnvironment.getApplication());
        // get() waits for the task; a file: URI that does not exist must give null rather than an
        // exception.
        assertNull(new PredictionFragment.BitmapLoadTask(team).execute("file:/missing/team.png").get());
    }

    @Test
    public void aQueryFinishingAfterTheViewIsGoneFillsNothing() throws Exception {
        start();
        // A new ContentLoadListener for tab is handed to the query chain on "prediction"; the test
        // has no assertion and passes as long as idling after S is nulled throws nothing.
        FirebaseFirestore.b().a("prediction").c().b(new ContentLoadListener(tab));
        tab.S = null; // the view is destroyed before the query finishes
        TestData.idle(100);
    }
}
