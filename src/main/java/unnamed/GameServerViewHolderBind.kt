package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder
import com.fenrelor.wzgame.client.model.ServiceInfo

/**
 * Navigates to the game detail only; no click is reported here.
 */
internal fun GameServerViewHolder.bind(itemData: ServiceInfo): suspend () -> Unit {
        return {
            NavigationHelper.toGameDetail(itemView.context, itemData.gameId)
        }
    }
