/*
 * Passes the order's merchant id to onContactMerchant on the binder's view; no other order field
 * is used.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

internal fun merchantActionContinuation(adapter: OrderRecordOthersFragment.OrderRecordOthersBinder, orderInfo: OrderChargeInfo) {
    adapter.view.onContactMerchant(orderInfo.merchantId)
}
