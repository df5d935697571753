package unnamed

import com.fenrelor.wzgame.client.game.GameChargeFragment

/**
 *  viewCreated
 */

suspend fun gameChargeFragmentViewCreated(gameChargeFragment: GameChargeFragment) {
    gameChargeFragment.reportSelectGameClick()
    // Tracked first; requireContext throws if the fragment is detached at this point.
    gameChargeFragment.getPresenter().openChargeSelect(gameChargeFragment.requireContext())
}

/** The game item handler the Java side builds: runs the function above as a suspend block. */
class GameChargeFragmentViewCreatedCoroutine(
    private val fragment: GameChargeFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameChargeFragmentViewCreated(fragment)
}
