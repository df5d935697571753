package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

fun gameInfoClick(binder: GameInfoBinder, holder: GameViewHolder, info: GameInfo) {
    // The click is tracked first, then detail opens with the row view's context.
    GameInfoBinder.trackListClick(binder)
    NavigationHelper.toGameDetail(holder.itemView.getContext(), info.gameId)
}

/** The game card handler the Java side builds: runs the function above as a suspend block. */
class GameInfoClickCoroutine(
    private val binder: GameInfoBinder,
    private val holder: GameViewHolder,
    private val info: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameInfoClick(binder, holder, info)
}
