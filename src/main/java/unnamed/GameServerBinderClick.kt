/*
 * Returns a click block for a server row: it reports the click through the binder, then opens the
 * game detail page for that row's game id.
 */
package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder
import com.fenrelor.wzgame.client.model.ServiceInfo

internal fun gameServerBinderClick(binder: GameServerBinder, holder: GameServerViewHolder, itemData: ServiceInfo): suspend () -> Unit {
                    return {
                        GameServerBinder.callReportItemClick(binder)
                        NavigationHelper.toGameDetail(holder.itemView.context, itemData.gameId)
                    }
                }
