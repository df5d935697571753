package unnamed

import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment

fun PlatformSelectRefreshAction(fragment: SearchGamePlatformSelectFragment) {
        // The search-cancel report is sent before the hosting activity finishes.
        fragment.trackSearchResultCancel()
        fragment.finishActivity()
    }

/** The cancel button handler the Java side builds: runs the function above as a suspend block. */
class PlatformSelectRefreshAction(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: SearchGamePlatformSelectFragment
) : suspend () -> Unit {
    override suspend fun invoke() = PlatformSelectRefreshAction(fragment)
}
