package unnamed

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment

/**
 * Reports the search click, then opens platform search from the bar's context.
 */
fun titleBarCoroutine(bar: CustomTitleBar, fragment: PlayedGamePlatformSelectFragment) {
    fragment.reportSearchClick()
    NavigationHelper.toSearchGamePlatformSelect(bar.getContext())
}
