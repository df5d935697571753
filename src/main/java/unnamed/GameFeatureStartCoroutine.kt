package unnamed

import com.fenrelor.wzgame.client.game.GameFeatureFragment

private suspend fun GameFeatureStartCoroutine(game: GameFeatureFragment) {
    // Loading is handed entirely to the fragment's presenter.
    game.presenter.loadFeatures()
}

/** The delayed start handler the Java side builds: runs the function above as a suspend block. */
class GameFeatureStartCoroutine(
    private val fragment: GameFeatureFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = GameFeatureStartCoroutine(fragment)
}
