package unnamed

import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment

fun chargeSuccessViewCreated(fragment: GameChargeOrderSuccessFragment) {
    // Tracking runs first, so it still happens if connectMerchant throws afterwards.
    fragment.reportContactServiceClick()
    with(fragment.customerServiceHelper) {
        CustomerServiceHelper.connectMerchantWithDefaults(this, fragment.activity, null, null, false, 14)
    }
}

/** The contact-service button handler the Java side builds: runs the function above as a suspend block. */
class ChargeSuccessViewCreatedCoroutine(
    private val fragment: GameChargeOrderSuccessFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = chargeSuccessViewCreated(fragment)
}
