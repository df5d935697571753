/*
 * Checks the charge form of a game charge fragment, then either shows one warning toast or opens a
 * confirmation for a newly built order. The wrapper class lets a caller run that check as a
 * suspend block.
 */
package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.game.GameChargeFragment
import com.fenrelor.wzgame.widget.InputItemView

fun GameChargeFragment.submitCharge() {
    reportChargeButtonClick()
    presenter.also { presenter ->
        val id = requireView().findViewById<InputItemView>(R.id.item_account).content
        val money = requireView().findViewById<InputItemView>(R.id.item_amount).content
        val contact = requireView().findViewById<InputItemView>(R.id.item_qq).content
        val note = requireView().findViewById<InputItemView>(R.id.item_remark).content

        // The !! throws if the presenter has no view attached at this point.
        val chargeView = presenter.view!!
        val platformInfo = presenter.platformInfo
        // Checks run in order: game item, account, amount, contact. Only the first failure shows a
        // toast. The note is never checked, so it may be null or empty.
        if (platformInfo == null) {
            chargeView.showToast(ResourceUtils.getString(R.string.warn_select_game_item_null))
        } else if (id == null || id.isEmpty()) {
            chargeView.showToast(ResourceUtils.getString(R.string.warn_game_account_null))
        } else if (money == null || money.isEmpty()) {
            chargeView.showToast(ResourceUtils.getString(R.string.warn_charge_amount_null))
        } else if (contact == null || contact.isEmpty()) {
            chargeView.showToast(ResourceUtils.getString(R.string.warn_qq_null))
        } else {
            try {
                // Text like "12a" throws NumberFormatException, which is caught below. "0.5"
                // parses but is then rejected by the minimum of 1.
                val price = money.toFloat()
                if (price < 1.0f) {
                    chargeView.showToast(ResourceUtils.getString(R.string.warn_charge_amount_too_small))
                } else {
                    // An order is built only after every check has passed.
                    val order = ChargeOrderInfo(platformInfo, id, contact, price, note)
                    chargeView.showChargeConfirm(order)
                }
            } catch (e: NumberFormatException) {
                chargeView.showToast(ResourceUtils.getString(R.string.warn_price_format_error))
            }
        }
    }
}

/** The charge button handler the Java side builds: runs the function above as a suspend block. */
class ChargeSubmitCoroutine(
    private val fragment: GameChargeFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = fragment.submitCharge()
}
