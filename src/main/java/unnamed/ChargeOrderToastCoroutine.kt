package unnamed

import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment

fun chargeOrderToast(fragment: GameChargeOrderSuccessFragment) {
    // Tracking runs before navigation; requireContext throws if the fragment is detached.
    fragment.reportReturnClick()
    NavigationHelper.toHome(fragment.requireContext())
}

/** The back-home button handler the Java side builds: runs the function above as a suspend block. */
class ChargeOrderToastCoroutine(
    private val fragment: GameChargeOrderSuccessFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = chargeOrderToast(fragment)
}
