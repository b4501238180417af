/*
 * Robolectric tests for LinkActivity. Each test seeds data through TestData: a version record, one
 * match m1 and the links stored for it. It then builds the opening intent with FootballTabTest and
 * starts LinkActivity with it. The tests tap rows of the R.id.recy list and check, per sport and
 * per kind of link, which screen or intent each tap leads to.
 */
package com.renlenor.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.links.ui.FootballTabTest;
import app.links.ui.LinksListener;

import c.f.c.v.t;

import com.renlenor.R;
import com.renlenor.TestData;
import com.renlenor.cricket.SimpleVideoViewActivity;
import com.renlenor.cricket.Video;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {
    /** Opens m1 from its tab in HomeActivity, with these links under <sport>/m1/livelink. */
    private static LinkActivity open(int pos, String sport, String linup, String links) throws Exception {
        // The JSON is written with single quotes and built by plain concatenation, so sport and
        // links must hold no stray quotes of their own. links is the body of an object, for
        // example "'l1': {...}, 'l2': {...}".
        TestData.use("{'version': {'v': {'app_version': 1, 'f_msg': 'Football note', 'c_msg': 'Cricket note', 'payment': 'false'}}, '"
                + sport + "': {" + FootballTabTest.match("m1", new Date(), "'true'", "false", "") + "}, '"
                + sport + "/m1/livelink': {" + links + "}}");
        // pos picks the tab: the football tests pass 0 and the cricket test passes 2. linup is
        // passed along here and comes back in the football player's intent.
        Intent intent = FootballTabTest.open(FootballTabTest.tab(pos), sport, linup);
        return TestData.start(LinkActivity.class, intent);
    }

    /**
     * index counts the list's attached child views, so it follows display order, not the key order
     * of the links.
     */
    private static View link(LinkActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.recy)).getChildAt(index);
    }

    @Test
    public void footballMatchListsItsLinksAndPlaysOne() throws Exception {
        LinkActivity activity = open(0, "football", "lineup-m1",
                "'l1': {'name': 'B stream', 'link': 'file:///b.m3u8', 'show': 'true'},"
                        + " 'l2': {'name': 'A stream', 'link': 'file:///a.m3u8', 'show': 'true'}");

        assertEquals("Hm1-Am1", TestData.text(activity.getWindow().getDecorView(), R.id.head));
        assertEquals("Football note", TestData.text(activity.getWindow().getDecorView(), R.id.msg));
        // Key l1 holds 'B stream' and l2 holds 'A stream', yet A is shown first, so rows are not
        // listed in key order.
        assertEquals("A stream", TestData.text(link(activity, 0), R.id.link));
        assertEquals("B stream", TestData.text(link(activity, 1), R.id.link));
        // The progress wheel must be hidden once the links have been shown.
        assertEquals(View.GONE, activity.findViewById(R.id.progressWheel).getVisibility());
        // Row 1 is 'B stream', so both its link and the linup given to open must reach
        // SimpleVideoViewActivity.
        link(activity, 1).performClick();
        Intent play = TestData.nextStarted(SimpleVideoViewActivity.class);
        assertEquals("file:///b.m3u8|lineup-m1", play.getStringExtra("url") + "|" + play.getStringExtra("linup"));
        // Calls a on a second listener for the same activity, with a t built on an empty list;
        // afterwards the list must have no rows at all.
        new LinksListener(activity, "lineup-m1").a(new t(Collections.emptyList()), null);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.recy)).getChildCount());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void youtubeLinksGoOutAndHiddenLinksStay() throws Exception {
        LinkActivity activity = open(0, "football", "lineup-m1",
                "'l1': {'name': 'A', 'link': 'https://www.youtube.com/watch?v=a1', 'show': 'true'},"
                        + " 'l2': {'name': 'B', 'link': 'file:///b.m3u8', 'show': 'false'}");

        // A YouTube link is not played in the app; it leaves as ACTION_VIEW with the link as the
        // intent's data.
        link(activity, 0).performClick();
        Intent view = TestData.started();
        assertEquals(Intent.ACTION_VIEW + " https://www.youtube.com/watch?v=a1", view.getAction() + " " + view.getDataString());
        assertEquals("Not Available", TestData.text(link(activity, 1), R.id.not_link));
        // Drops the intent from the first tap, so the null check below sees only what the hidden
        // row's tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A row with show 'false' is still listed, marked Not Available, and tapping it only shows
        // a toast.
        link(activity, 1).performClick();
        assertNull(TestData.started());
        assertEquals("Link not available now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cricketMatchShowsItsNoteAndPlaysInVideo() throws Exception {
        // On tab 2 with an empty linup, the message comes from c_msg instead of f_msg.
        LinkActivity activity = open(2, "cricket", "",
                "'l1': {'name': 'A', 'link': 'http://www.youtube.com/watch?v=c1', 'show': 'true'},"
                        + " 'l2': {'name': 'B', 'link': 'file:///c.m3u8', 'show': 'true'},"
                        + " 'l3': {'name': 'C', 'link': 'https://www.youtube.com/watch?v=c3', 'show': 'true'}");

        assertEquals("Cricket note", TestData.text(activity.getWindow().getDecorView(), R.id.msg));
        // Both http and https YouTube links go out as views. The file link between them opens
        // Video rather than the football player.
        link(activity, 0).performClick();
        assertEquals("http://www.youtube.com/watch?v=c1", TestData.started().getDataString());
        link(activity, 2).performClick();
        assertEquals("https://www.youtube.com/watch?v=c3", TestData.started().getDataString());
        link(activity, 1).performClick();
        Intent play = TestData.nextStarted(Video.class);
        assertEquals("file:///c.m3u8", play.getStringExtra("url"));
    }
}
