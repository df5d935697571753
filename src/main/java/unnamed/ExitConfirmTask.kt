package unnamed

import com.fenrelor.wzgame.client.home.HomeActivity

/**
 * Run by HomeActivity 2.5 s after the "再按一次退出" toast: the exit window has passed, so the next
 * back press shows the toast again (see [onBackPressed] in HomeBackPressed.kt).
 */
class ExitConfirmTask(
    private val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = onBackPressed(activity).invoke()
}
