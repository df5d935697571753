package unnamed

import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment

fun chargeOrderToast(fragment: GameChargeOrderSuccessFragment) {
    // Tracking runs before navigation; requireContext throws if the fragment is detached.
    GameChargeOrderSuccessFragment.trackReturnClick(fragment)
    NavigationHelper.toHome(fragment.requireContext())
}
