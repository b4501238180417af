package app.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlenor.HomeActivity;

/**
 * Keeps only the activity and defines no methods of its own.
 */
public final class BottomNavListener implements BottomNavigationView.b {
    public final HomeActivity homeActivity;

    public BottomNavListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
