package unnamed

import com.fenrelor.wzgame.client.game.NewGameListFragment

fun newGameListToolbarCoroutine(fragment: NewGameListFragment) {
    fragment.finishActivity()
}

/** The back button handler the Java side builds: runs the function above as a suspend block. */
class NewGameListToolbarCoroutine(
    private val fragment: NewGameListFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = newGameListToolbarCoroutine(fragment)
}
