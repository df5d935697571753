package unnamed

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenrelor.game.R
import com.fenrelor.wzgame.base.toolbar.menu.UserDrawerTitleBarFragment

fun DrawerToggleAction(fragment: UserDrawerTitleBarFragment) {
        fragment.view!!.run {
            findViewById<DrawerLayout>(R.id.user_drawer_layout)
        }.run {
            // Toggles the drawer at the start edge; view!! throws if the fragment has no view yet.
            if (isDrawerOpen(GravityCompat.START)) {
                closeDrawer(GravityCompat.START)
            } else {
                openDrawer(GravityCompat.START)
            }
        }
    }
