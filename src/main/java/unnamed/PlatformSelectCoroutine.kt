package unnamed

import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment

/**
 * Reports the search cancel first, then closes the hosting activity.
 */
fun platformSelectCoroutine(fragment: PlayedGamePlatformSelectFragment) {
    fragment.reportSearchCancel()
    fragment.finishActivity()
}
