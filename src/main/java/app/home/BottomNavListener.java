/*
 * Looks up the tapped item's index in the bottom bar menu and shows the pager page at that same
 * index. The menu order and the page order must therefore line up.
 */
package app.home;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlenor.HomeActivity;
import com.renlenor.R;
import com.renlenor.utils.CustomViewPager;

/**
 * Shows the page of the tapped bar item; taps are the only way between the home tabs.
 */
public final class BottomNavListener implements BottomNavigationView.b {
    public final HomeActivity homeActivity;

    public BottomNavListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final boolean a(MenuItem item) {
        // The menu is fetched on every call. Items are compared by identity, so an item from
        // another menu matches none and returns false, leaving the pager where it is.
        Menu menu = ((BottomNavigationView) homeActivity.findViewById(R.id.btm_bar_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                ((CustomViewPager) homeActivity.findViewById(R.id.mViewPager)).setCurrentItem(i);
                return true;
            }
        }
        return false;
    }
}
