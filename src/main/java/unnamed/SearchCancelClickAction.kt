package unnamed

import com.fenrelor.wzgame.client.game.GameSearchFragment

/** Cancel button of the game search bar: runs gameSearchStartCoroutine (report, then close). */
class SearchCancelClickAction(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: GameSearchFragment
) : suspend () -> Unit {
    override suspend fun invoke() = gameSearchStartCoroutine(fragment)
}
