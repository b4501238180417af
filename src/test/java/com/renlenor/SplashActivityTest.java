package com.renlenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.download.MoreFragment;
import app.league.ui.LeagueFragment;
import app.links.ui.FootballFragment;
import app.player.CricketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensHomeWithItsFourTabs() throws Exception {
        HomeActivity home = TestData.home(0, "false", "");

        assertTrue(home.getFootballFragment() instanceof FootballFragment);
        assertTrue(home.getSecondFragment() instanceof LeagueFragment);
        assertTrue(home.getCricketFragment() instanceof CricketFragment);
        assertTrue(home.getMoreFragment() instanceof MoreFragment);
        assertEquals(4, ((com.renlenor.utils.CustomViewPager) home.findViewById(R.id.mViewPager)).getChildCount());
    }
}
