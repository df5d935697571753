package unnamed

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment

/**
 * Reports the search click, then opens platform search from the bar's context.
 */
fun titleBarCoroutine(bar: CustomTitleBar, fragment: PlayedGamePlatformSelectFragment) {
    fragment.trackSearchClick()
    NavigationHelper.toSearchGamePlatformSelect(bar.getContext())
}

/** The search view handler the Java side builds: runs the function above as a suspend block. */
class TitleBarCoroutine(
    private val bar: CustomTitleBar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: PlayedGamePlatformSelectFragment
) : suspend () -> Unit {
    override suspend fun invoke() = titleBarCoroutine(bar, fragment)
}
