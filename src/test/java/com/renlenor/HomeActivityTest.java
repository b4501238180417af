/*
 * Starts SplashActivity and HomeActivity under Robolectric on data written by TestData. It checks
 * which pages the home screen builds, the first-run topic subscription, the offline path,
 * bottom-bar navigation, the header icons and the two-press exit. Most tests go through
 * TestData.home. That call writes an update document with the tab and prediction values, runs the
 * splash for 1 s and starts the HomeActivity the splash asks for.
 */
package com.renlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import app.download.MoreFragment;
import app.download.PredictionFragment;
import app.league.ui.LeagueFragment;
import app.links.ui.FootballFragment;
import app.player.CricketFragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renlenor.sidebar.LocalVideos;
import com.renlenor.sidebar.PaymentActivity;
import com.renlenor.utils.CustomViewPager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** Checks that only this page of the pager shows and only its bar item is checked. */
    private static void assertOnPage(HomeActivity home, int page) {
        // For each pager child i, its page must be visible exactly when i equals page, and menu
        // item i must be checked likewise. The bar menu is read by the same index as the pager
        // children.
        CustomViewPager pager = home.findViewById(R.id.mViewPager);
        Menu menu = ((com.google.android.material.bottomnavigation.BottomNavigationView)
                home.findViewById(R.id.btm_bar_navigation)).getMenu();
        assertEquals(page, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals("page " + i, i == page, pager.getChildAt(i).getVisibility() == View.VISIBLE);
            assertEquals("item " + i, i == page, menu.getItem(i).isChecked());
        }
    }

    @Test
    public void splashOpensHomeOnTheGivenTabWithPredictionPage() throws Exception {
        // Tab 2 with prediction "true" gives a PredictionFragment as the second page and opens on
        // page 2.
        HomeActivity home = TestData.home(2, "true", "");

        assertTrue(home.getSecondFragment() instanceof PredictionFragment);
        assertOnPage(home, 2);

        // Without the prediction game: the four tabs, the second a league tab.
        home = TestData.home(0, "false", "");

        assertTrue(home.getFootballFragment() instanceof FootballFragment);
        assertTrue(home.getSecondFragment() instanceof LeagueFragment);
        assertTrue(home.getCricketFragment() instanceof CricketFragment);
        assertTrue(home.getMoreFragment() instanceof MoreFragment);
        assertEquals(4, ((CustomViewPager) home.findViewById(R.id.mViewPager)).getChildCount());
    }

    @Test
    public void firstStartSubscribesToCricketAndASecondStartDoesNot() throws Exception {
        // The subscribed topics list is static, so it is emptied first; "{}" gives the splash no
        // documents at all.
        FirebaseMessaging.subscribedTopics.clear();
        TestData.use("{}");

        TestData.splash();
        assertEquals(Collections.singletonList("cricket"), FirebaseMessaging.subscribedTopics);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0)
                .getBoolean("isIntroOpened", false));

        // The second start finds isIntroOpened set and adds no topic, so the list still holds one
        // entry.
        TestData.splash();
        assertEquals(1, FirebaseMessaging.subscribedTopics.size());
    }

    @Test
    public void offlineSplashToastsAndOpensLocalVideos() throws Exception {
        TestData.use("{'update': {'u': {'tab_position': 0, 'prediction': 'false'}}}");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // There are two offline cases: no active network at all, and a Wi-Fi network that reports
        // itself disconnected.
        for (NetworkInfo network : new NetworkInfo[] {null, disconnected}) {
            shadowOf(cm).setActiveNetworkInfo(network);
            ShadowToast.reset();

            SplashActivity splash = TestData.splash();

            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
            // startNext consumes the LocalVideos intent and starts it. The null check then shows
            // that neither the splash nor LocalVideos asked for anything further.
            TestData.startNext(LocalVideos.class);
            assertNull(TestData.started());
        }
    }

    @Test
    public void barTapShowsItsPageAndMovesTheCheck() throws Exception {
        HomeActivity home = TestData.home(0, "false", "");
        ViewGroup bar = home.findViewById(R.id.btm_bar_navigation);

        // Bar children are clicked by index, 3 and then 1, and each time only that page and its
        // item remain selected.
        bar.getChildAt(3).performClick();
        assertOnPage(home, 3);
        bar.getChildAt(1).performClick();
        assertOnPage(home, 1);
    }

    @Test
    public void headerIconsOpenLocalVideosAndPayment() throws Exception {
        HomeActivity home = TestData.home(0, "false", "");

        home.findViewById(R.id.local).performClick();
        TestData.nextStarted(LocalVideos.class);
        home.findViewById(R.id.pay).performClick();
        TestData.nextStarted(PaymentActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = TestData.home(0, "false", "");

        home.onBackPressed();
        assertEquals("Press Again to Exit from  App", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The app reads the wall clock, which the looper does not move: set the last press back.
        home.setLastBackPressTime(home.getLastBackPressTime() - 2001);
        // With the last press pushed 2001 ms into the past, this press falls outside the 2 s
        // window and only toasts again. The press after it is within the window and finishes the
        // activity.
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
