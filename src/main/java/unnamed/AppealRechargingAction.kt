/*
 * Returns a suspend block that, when run, opens the appeal request screen for this order using the
 * binder's context.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

internal fun appealRechargingAction(binder: OrderRecordOthersFragment.OrderRecordOthersBinder, it: OrderChargeInfo): suspend () -> Unit {
                    return {
                        NavigationHelper.toAppealRequest(binder.context, it)
                    }
                }
