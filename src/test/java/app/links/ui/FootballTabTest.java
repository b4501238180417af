/*
 * Writes match documents as JSON through TestData.use, opens HomeActivity on one tab and checks
 * its match cards, date labels, empty message, pull to refresh and payment dialog. Each check is a
 * public static routine that takes the pager position and the collection name. CricketTabTest runs
 * the same steps on page 2 with "cricket", while the tests here use page 0 and "football".
 * Expected labels are computed in the default time zone, so the EarlyMorning rule must wrap every
 * run. Data must be written before tab starts the activity, and again before a pull.
 */
package app.links.ui;

import static com.renlenor.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlenor.HomeActivity;
import com.renlenor.R;
import com.renlenor.TestData;
import com.renlenor.football.LinkActivity;
import com.renlenor.sidebar.PaymentActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The football tab in HomeActivity; its routines also drive the cricket tab (CricketTabTest). */
@RunWith(RobolectricTestRunner.class)
public class FootballTabTest {
    /**
     * Lengths in milliseconds: HOUR is 3 600 000 and DAY is 86 400 000. They are added to the
     * wall-clock now to place each match.
     */
    public static final long MIN = 60_000, HOUR = 60 * MIN, DAY = 24 * HOUR;

    /** A fixed-offset zone in which it is now about 02:00, so "in two hours" is the same day. */
    public static class EarlyMorning extends ExternalResource {
        /**
         * Read when the rule is built, which is before before() changes the default, so after()
         * restores the zone the run had.
         */
        private final TimeZone saved = TimeZone.getDefault();

        @Override
        protected void before() {
            int hour = Instant.now().atZone(ZoneOffset.UTC).getHour();
            // The offset floorMod(14 - h, 24) - 12 lies between -12 and +11 and puts local time at
            // 02:00. At 10 UTC it is -8, written "GMT-08:00"; at 20 UTC it is +6, written
            // "GMT+06:00", and local time is then 02:00 of the next day.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(14 - hour, 24) - 12)));
        }

        @Override
        protected void after() {
            TimeZone.setDefault(saved);
        }
    }

    @Rule
    public final EarlyMorning zone = new EarlyMorning();

    /**
     * A new formatter is built on each call, with English names, so weekday, month and AM/PM text
     * do not follow the default locale.
     */
    public static String format(String pattern, Date date, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        return format.format(date);
    }

    /** A match document at this instant, its date, time and utc written in UTC as the data has them. */
    public static String match(String id, Date at, String show, String live, String img1) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        String day = format("dd MMM yyyy", at, utc), time = format("hh:mm aa", at, utc);
        // show is pasted in unquoted, so callers pass "'true'" with its quotes. For id "m1" the
        // row and intent checks expect push "m1", title "T-m1", linup "lineup-m1", sname1 "Hm1"
        // and sname2 "Am1".
        return "'" + id + "': {'push': '" + id + "', 'title': 'T-" + id + "', 'linup': 'lineup-" + id
                + "', 'lname1': 'Home " + id + "', 'sname1': 'H" + id + "', 'lname2': 'Away " + id + "', 'sname2': 'A"
                + id + "', 'img1': '" + img1 + "', 'img2': '', 'date': '" + day + "', 'time': '" + time
                + "', 'utc': '" + day + " " + time + "', 'show': " + show + ", 'live': '" + live + "'}";
    }

    /** HomeActivity as the splash starts it, showing tab pos; returns that tab's view. */
    public static View tab(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("pos", pos).putExtra("prediction", "false");
        HomeActivity home = TestData.start(HomeActivity.class, intent);
        return ((e.l.b.m) (pos == 0 ? home.getFootballFragment() : home.getCricketFragment())).S;
    }

    public static View row(View tab, int index) {
        return ((ViewGroup) tab.findViewById(R.id.recy)).getChildAt(index);
    }

    /** The intent must open LinkActivity with m1's extras. */
    public static Intent opens(Intent intent, String sport, String linup) {
        // One assertion over the six extras joined by bars shows every field when it fails, with a
        // missing extra shown as "null". Football expects "m1|football|false|lineup-m1|Hm1|Am1".
        assertEquals("m1|" + sport + "|false|" + linup + "|Hm1|Am1", intent.getStringExtra("push") + "|"
                + intent.getStringExtra("item") + "|" + intent.getStringExtra("live") + "|" + intent.getStringExtra("linup")
                + "|" + intent.getStringExtra("sname1") + "|" + intent.getStringExtra("sname2"));
        return intent;
    }

    /** Taps the first match card, as a user would, and checks the match it opens. */
    public static Intent open(View tab, String sport, String linup) {
        row(tab, 0).performClick();
        // The idle lets the click's posted work run; nextStarted then fails unless the started
        // intent names LinkActivity.
        TestData.idle(100);
        return opens(TestData.nextStarted(LinkActivity.class), sport, linup);
    }

    public static void listsShownMatchesInDateOrder(int pos, String sport) throws Exception {
        long now = System.currentTimeMillis();
        Date later = new Date(now + 3 * DAY);
        // A real 3 by 2 PNG whose file URI becomes m1's img1, so the card's flag can be checked by
        // its pixel size.
        File flag = File.createTempFile("flag", ".png");
        flag.deleteOnExit();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", flag);
        // m1 is three days ahead, m2 has been live since an hour ago, m3 is hidden now, and m4 is
        // hidden with only an unparsable date. Only m2 and then m1 may appear.
        TestData.use("{'" + sport + "': {" + match("m1", later, "'true'", "false", flag.toURI().toString()) + ", "
                + match("m2", new Date(now - HOUR), "'true'", "true", "") + ", "
                + match("m3", new Date(now), "'false'", "false", "") + ", 'm4': {'show': 'false', 'date': 'soon'}}}");
        View tab = tab(pos);

        assertEquals(2, ((ViewGroup) tab.findViewById(R.id.recy)).getChildCount());
        View live = row(tab, 0), next = row(tab, 1);
        assertEquals("T-m2|Home m2|Hm2|Away m2|Am2|Watch Now|started.", text(live, R.id.title) + "|" + text(live, R.id.lname1)
                + "|" + text(live, R.id.sname1) + "|" + text(live, R.id.lname2) + "|" + text(live, R.id.sname2)
                + "|" + text(live, R.id.links) + "|" + text(live, R.id.date));
        assertEquals(View.VISIBLE, live.findViewById(R.id.live).getVisibility());
        assertEquals("T-m1", text(next, R.id.title));
        assertEquals(View.GONE, next.findViewById(R.id.live).getVisibility());
        // The upcoming card shows weekday, day and month, a line break, then the 12-hour time. All
        // of it is in the rule's zone rather than the UTC written in the data.
        TimeZone local = TimeZone.getDefault();
        assertEquals(format("EE,dd MMM", later, local) + "\n" + format("hh:mm aa", later, local), text(next, R.id.date));
        ImageView img = next.findViewById(R.id.img_flag1);
        // The flag does not arrive at once. This polls up to 250 times, sleeping 20 ms and running
        // the looper each round, until the bitmap is 3 wide; after about 5 s the height check
        // below fails.
        for (int i = 0; i < 250 && !(img.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() == 3); i++) {
            Thread.sleep(20);
            TestData.idle(0);
        }
        assertEquals(2, ((BitmapDrawable) img.getDrawable()).getBitmap().getHeight());
    }

    public static void labelsFollowTimeLeft(int pos, String sport) throws Exception {
        long now = System.currentTimeMillis();
        Date soon = new Date(now + 2 * HOUR);
        // The matches started an hour ago, start in 30 minutes and start in two hours. They must
        // appear as rows 0, 1 and 2 in that order.
        TestData.use("{'" + sport + "': {" + match("m1", new Date(now - HOUR), "'true'", "false", "") + ", "
                + match("m2", new Date(now + 30 * MIN), "'true'", "false", "") + ", " + match("m3", soon, "'true'", "false", "") + "}}");
        View tab = tab(pos);

        View started = row(tab, 0);
        assertEquals("started.|Watch Now", text(started, R.id.date) + "|" + text(started, R.id.links));
        assertEquals(View.VISIBLE, started.findViewById(R.id.live).getVisibility());
        // Under an hour away the label counts down in two-digit minutes and seconds, such as "29m
        // 59s".
        assertTrue(text(row(tab, 1), R.id.date), text(row(tab, 1), R.id.date).matches("\\d\\dm \\d\\ds"));
        // This holds only because EarlyMorning puts now near 02:00, so two hours later is near
        // 04:00 on the same day.
        assertEquals("Today\n" + format("hh:mm aa", soon, TimeZone.getDefault()), text(row(tab, 2), R.id.date));
    }

    public static void emptyMessageThenPullToRefresh(int pos, String sport) throws Exception {
        // No sport collection exists, so the tab shows its own empty text: f_empty_msg for
        // football, c_empty_msg for cricket.
        String version = "'version': {'v': {'app_version': 1, 'f_empty_msg': 'No football', 'c_empty_msg': 'No cricket'}}";
        TestData.use("{" + version + "}");
        View tab = tab(pos);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_match).getVisibility());
        assertEquals(sport.equals("football") ? "No football" : "No cricket", text(tab, R.id.no_match));
        assertEquals(View.GONE, tab.findViewById(R.id.progressWheel).getVisibility());

        TestData.use("{" + version + ", '" + sport + "': {" + match("m1", new Date(), "'true'", "true", "") + "}}");
        View pull = tab.findViewById(R.id.pullToRefresh);
        long t = SystemClock.uptimeMillis();
        // A press at (10, 10) dragged to (10, 1000) is a downward pull; the following idle lets
        // the reload read the data just written.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000, 0));
        TestData.idle(100);
        assertEquals(View.GONE, tab.findViewById(R.id.no_match).getVisibility());
        assertEquals("T-m1", text(row(tab, 0), R.id.title));
        // After 2 s of looper time no task may remain queued, so a match that has started leaves
        // nothing reposting itself, such as a countdown tick.
        TestData.idle(2000);
        assertEquals("a started match stops ticking", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    public static void paymentNagComesFirstWhileUnpaid(int pos, String sport, String linup) throws Exception {
        // payment 'true' in the version document turns the dialog on; m1 starts in an hour.
        TestData.use("{'version': {'v': {'app_version': 1, 'payment': 'true'}}, '" + sport + "': {"
                + match("m1", new Date(System.currentTimeMillis() + HOUR), "'true'", "false", "") + "}}");
        View tab = tab(pos);

        row(tab, 0).performClick();
        AlertDialog nag = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Contribute", shadowOf(nag).getTitle().toString());
        nag.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestData.idle(100);
        TestData.nextStarted(PaymentActivity.class);

        // The payment flag is still unset, so the dialog shows again. Its negative button closes
        // it, and the match opens anyway.
        row(tab, 0).performClick();
        nag = ShadowAlertDialog.getLatestAlertDialog();
        nag.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestData.idle(100);
        assertFalse(nag.isShowing());
        opens(TestData.nextStarted(LinkActivity.class), sport, linup);

        // Plays the part of a finished payment; commit writes the flag at once, before the next
        // tap reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0).edit().putBoolean("payment", true).commit();
        open(tab, sport, linup);
        // The latest dialog is still the dismissed one, so this tap created none.
        assertSame(nag, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void listsShownMatchesInDateOrder() throws Exception {
        listsShownMatchesInDateOrder(0, "football");
    }

    @Test
    public void dateLabelsFollowTimeLeft() throws Exception {
        labelsFollowTimeLeft(0, "football");
    }

    @Test
    public void emptyListShowsMessageAndPullReloads() throws Exception {
        emptyMessageThenPullToRefresh(0, "football");
    }

    @Test
    public void paymentNagComesFirstWhileUnpaid() throws Exception {
        paymentNagComesFirstWhileUnpaid(0, "football", "lineup-m1");
    }
}
