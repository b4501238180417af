package com.renlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.download.MoreFragment;
import app.league.ui.LeagueFragment;
import app.links.ui.FootballFragment;
import app.player.CricketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensHomeWithItsFourTabs() throws Exception {
        TestData.use("{'update': {'u': {'tab_position': 0, 'prediction': 'false'}}}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestData.idle(1000);

        HomeActivity home = TestData.startNext(HomeActivity.class);

        assertTrue(home.getFootballFragment() instanceof FootballFragment);
        assertTrue(home.getSecondFragment() instanceof LeagueFragment);
        assertTrue(home.getCricketFragment() instanceof CricketFragment);
        assertTrue(home.getMoreFragment() instanceof MoreFragment);
        assertEquals(4, ((com.renlenor.utils.CustomViewPager) home.findViewById(R.id.mViewPager)).getChildCount());
    }
}
