package unnamed

import com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/**
 * Passes the download click for this item to the binder.
 */
fun newGameBindCoroutine(binder: NewGameBinder, viewHolder: NewGameViewHolder, gameInfo: GameInfo) {
    binder.downloadClick(viewHolder, gameInfo)
}

/** The download button handler the Java side builds: runs the function above as a suspend block. */
class NewGameBindCoroutine(
    private val binder: NewGameBinder,
    private val holder: NewGameViewHolder,
    private val info: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = newGameBindCoroutine(binder, holder, info)
}
