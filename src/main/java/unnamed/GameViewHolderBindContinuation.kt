package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/**
 * Opens game details for gameInfo using the item view's context.
 */
internal fun gameViewHolderBindContinuation(holder: GameViewHolder, gameInfo: GameInfo) {
    NavigationHelper.toGameDetail(holder.itemView.getContext(), gameInfo.gameId)
}
