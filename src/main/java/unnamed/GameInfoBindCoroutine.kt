package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

fun gameInfoBind(binder: GameInfoBinder, holder: GameViewHolder, info: GameInfo) {
    // Forwards the same holder and info to downloadClick, adding no checks.
    binder.downloadClick(holder, info)
}

/** The download button handler the Java side builds: runs the function above as a suspend block. */
class GameInfoBindCoroutine(
    private val binder: GameInfoBinder,
    private val holder: GameViewHolder,
    private val info: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameInfoBind(binder, holder, info)
}
