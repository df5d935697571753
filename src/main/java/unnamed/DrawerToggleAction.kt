/*
 * Toggles the user drawer on the start edge. The top-level function finds the DrawerLayout in the
 * fragment's view and opens or closes it, and the class wraps that call as a suspend lambda.
 */
package unnamed

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenrelor.game.R
import com.fenrelor.wzgame.base.toolbar.menu.UserDrawerTitleBarFragment

fun DrawerToggleAction(fragment: UserDrawerTitleBarFragment<*>) {
        // view!! throws if the fragment has no view yet, so this may run only while its view
        // exists.
        fragment.view!!.run {
            findViewById<DrawerLayout>(R.id.user_drawer_layout)
        }.run {
            // Only the start edge is checked: an open drawer closes and a closed one opens.
            if (isDrawerOpen(GravityCompat.START)) {
                closeDrawer(GravityCompat.START)
            } else {
                openDrawer(GravityCompat.START)
            }
        }
    }

/** The avatar handler the Java side builds: runs the function above as a suspend block. */
class DrawerToggleAction(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: UserDrawerTitleBarFragment<*>
) : suspend () -> Unit {
    /**
     * This resolves to the one-argument top-level function, not the two-argument constructor, so
     * it runs the toggle instead of building a new handler.
     */
    override suspend fun invoke() = DrawerToggleAction(fragment)
}
