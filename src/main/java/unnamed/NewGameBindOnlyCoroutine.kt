package unnamed

import com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/**
 * Tracks the item click before opening the game's detail page.
 */
fun newGameBindOnlyCoroutine(binder: NewGameBinder, viewHolder: NewGameViewHolder, gameInfo: GameInfo) {
    binder.trackItemClick()
    NavigationHelper.toGameDetail(viewHolder.itemView.context, gameInfo.gameId)
}

/** The row handler the Java side builds: runs the function above as a suspend block. */
class NewGameBindOnlyCoroutine(
    private val binder: NewGameBinder,
    private val holder: NewGameViewHolder,
    private val info: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = newGameBindOnlyCoroutine(binder, holder, info)
}
