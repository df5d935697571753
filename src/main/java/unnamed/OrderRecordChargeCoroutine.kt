/*
 * Opens the appeal detail screen for an order, using the binder's context and the order's id.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

fun orderRecordChargeCoroutine(binder: OrderRecordOthersFragment.OrderRecordOthersBinder, info: OrderChargeInfo) {
    NavigationHelper.toAppealDetail(binder.context, info.orderId)
}
