/*
 * Passes the binder's context and the order's id to NavigationHelper.toAppealDetail for one order
 * record.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

internal fun orderActionContinuation(adapter: OrderRecordOthersFragment.OrderRecordOthersBinder, orderInfo: OrderChargeInfo) {
    NavigationHelper.toAppealDetail(adapter.context, orderInfo.orderId)
}
