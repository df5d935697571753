package unnamed

import com.fenrelor.wzgame.client.game.GameChargeFragment

/**
 *  viewCreated
 */

suspend fun gameChargeFragmentViewCreated(gameChargeFragment: GameChargeFragment) {
    GameChargeFragment.trackSelectGameClick(gameChargeFragment)
    // Tracked first; requireContext throws if the fragment is detached at this point.
    gameChargeFragment.getPresenter().openChargeSelect(gameChargeFragment.requireContext())
}
