/*
 * Handles a tap on a recommended game icon: it tracks the click at its position, then opens that
 * game's detail screen; the class wraps the same call as a suspend block and ignores its
 * continuation argument.
 */
package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameSearchBinder
import com.fenrelor.wzgame.client.model.GameInfo

fun recommAdapterBindCoroutine(binder: GameSearchBinder, adapter: GameSearchBinder.RecommAdapter, position: Int, gameInfo: GameInfo) {
    adapter.trackIconClick(position)
    val helper = NavigationHelper.INSTANCE
    helper.startGameDetail(binder.context, gameInfo.gameId)
}

/** The game icon handler the Java side builds: runs the function above as a suspend block. */
class RecommAdapterBindCoroutine(
    private val binder: GameSearchBinder,
    private val adapter: GameSearchBinder.RecommAdapter,
    private val position: Int,
    private val gameInfo: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = recommAdapterBindCoroutine(binder, adapter, position, gameInfo)
}
