/*
 * Bottom navigation listener for the home screen. Each selection first switches the activity to
 * the chosen tab, then the return value tells the bar whether to mark the item as selected.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        if (it != null) {
            boolean selected;
            // The tab is shown before the check below, whatever value is returned.
            HomeActivity.showTab(this.activity, it.getItemId(), false, null, 6);
            switch(it.getItemId()) {
                // For the charge and my tabs, a logged-out user gets false, so the bar does not
                // mark the item as selected; every other tab returns true.
                case R.id.tab_charge:
                case R.id.tab_my:
                    selected = AuthManager.Companion.getInstance().isLoggedIn();
                    break;
                default:
                    selected = true;
            }

            return selected;
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final HomeActivity activity;
}
