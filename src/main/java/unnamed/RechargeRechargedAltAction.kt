/*
 * Returns a block that reports a page view, then asks the binder's presenter to load the platform
 * for this order's game and platform ids.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

internal fun rechargeRechargedAltAction(binder: OrderRecordOthersFragment.OrderRecordOthersBinder, it: OrderChargeInfo): suspend () -> Unit {
                    return {
                        binder.reportPageView()
                        (binder.presenter as OrderRecordOthersPresenter).loadGamePlatform(it.gameId, it.platformId)
                    }
                }
