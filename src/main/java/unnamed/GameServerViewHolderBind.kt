/*
 * Builds a server row's click block, which opens game detail for the item's game id from the
 * holder's context.
 */
package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder
import com.fenrelor.wzgame.client.model.ServiceInfo

internal fun GameServerViewHolder.bind(itemData: ServiceInfo): suspend () -> Unit {
        return {
            NavigationHelper.toGameDetail(itemView.context, itemData.gameId)
        }
    }

/** The row handler GameServerViewHolder builds: runs the block above as a suspend block. */
class GameServerViewHolderBindContinuation(
    private val holder: GameServerViewHolder,
    private val itemData: ServiceInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    /**
     * Builds a fresh block on each call and runs it at once.
     */
    override suspend fun invoke() = holder.bind(itemData)()
}
