/*
 * Reports the cancel click, then closes the hosting activity.
 */
package unnamed

import com.fenrelor.wzgame.client.game.GameSearchFragment

fun gameSearchStartCoroutine(fragment: GameSearchFragment) {
    fragment.reportCancelClick()
    fragment.finishActivity()
}
