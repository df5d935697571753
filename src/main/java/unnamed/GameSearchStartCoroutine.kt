package unnamed

import com.fenrelor.wzgame.client.game.GameSearchFragment

fun gameSearchStartCoroutine(fragment: GameSearchFragment) {
    GameSearchFragment.reportCancelClick(fragment)
    fragment.finishActivity()
}
