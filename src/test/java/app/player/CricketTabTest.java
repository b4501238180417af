/*
 * Runs each of FootballTabTest's static routines on pager page 2 with the "cricket" collection. It
 * needs its own EarlyMorning rule because a rule on FootballTabTest only wraps that class's tests.
 */
package app.player;

import app.links.ui.FootballTabTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cricket tab (page 2 of HomeActivity) runs the football tab's routines on its own classes. */
@RunWith(RobolectricTestRunner.class)
public class CricketTabTest {
    @Rule
    public final FootballTabTest.EarlyMorning zone = new FootballTabTest.EarlyMorning();

    @Test
    public void listsShownMatchesInDateOrder() throws Exception {
        FootballTabTest.listsShownMatchesInDateOrder(2, "cricket");
    }

    @Test
    public void dateLabelsFollowTimeLeft() throws Exception {
        FootballTabTest.labelsFollowTimeLeft(2, "cricket");
    }

    @Test
    public void emptyListShowsMessageAndPullReloads() throws Exception {
        FootballTabTest.emptyMessageThenPullToRefresh(2, "cricket");
    }

    @Test
    public void paymentNagComesFirstWhileUnpaid() throws Exception {
        // The cricket tab is expected to send an empty linup extra rather than a lineup id.
        FootballTabTest.paymentNagComesFirstWhileUnpaid(2, "cricket", "");
    }
}
