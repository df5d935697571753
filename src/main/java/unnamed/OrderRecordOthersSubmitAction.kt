/*
 * Suspend block that opens the appeal request page for the given order, using the binder's
 * context.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

class OrderRecordOthersSubmitAction(private val adapter: OrderRecordOthersFragment.OrderRecordOthersBinder, private val t: OrderChargeInfo) : suspend () -> Unit {
    override suspend fun invoke() {
        NavigationHelper.toAppealRequest(adapter.context, t)
    }

}
