package unnamed

import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment

fun chargeSuccessViewCreated(fragment: GameChargeOrderSuccessFragment) {
    // Tracking runs first, so it still happens if connectMerchant throws afterwards.
    GameChargeOrderSuccessFragment.trackContactServiceClick(fragment)
    with(fragment.customerServiceHelper) {
        connectMerchant(fragment.activity)
    }
}
