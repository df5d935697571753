package unnamed

import com.fenrelor.wzgame.client.game.NewGameListFragment

fun newGameListToolbarCoroutine(fragment: NewGameListFragment) {
    fragment.finishActivity()
}
