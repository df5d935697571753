package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/**
 * Opens game details for gameInfo using the item view's context.
 */
internal fun gameViewHolderBindContinuation(holder: GameViewHolder, gameInfo: GameInfo) {
    NavigationHelper.toGameDetail(holder.itemView.getContext(), gameInfo.gameId)
}

/** The card handler GameViewHolder builds: runs the function above as a suspend block. */
class GameViewHolderBindContinuation(
    private val holder: GameViewHolder,
    private val gameInfo: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameViewHolderBindContinuation(holder, gameInfo)
}
