/*
 * Returns a block that marks the home activity's exit as pending and logs it.
 */
package unnamed

import com.fenrelor.wzgame.client.home.HomeActivity

internal fun onBackPressed(activity: HomeActivity): suspend () -> Unit {
        return {
            HomeActivity.setExitPending(activity, true)
            Logger.log(HomeActivity.tagOf(activity), "resume showExitToast")
        }
    }
