/*
 * Handles a click on a game feature row. It records the click through the binder, then opens that
 * game's detail page using the row view's context and the game id; GameInfoFeatureBindCoroutine
 * wraps this as a suspend lambda.
 */
package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

private suspend fun GameInfoFeatureBindCoroutine(
    currentVm: GameInfoFeatureBinder,
    holder: GameInfoFeatureViewHolder,
    dt: GameInfo
) {
    // The click is tracked before the page opens.
    currentVm.trackGameItemClick()

    NavigationHelper.toGameDetail(holder.itemView.context, dt.gameId)
}

/** The row handler the Java side builds: runs the function above as a suspend block. */
class GameInfoFeatureBindCoroutine(
    private val binder: GameInfoFeatureBinder,
    private val holder: GameInfoFeatureViewHolder,
    private val info: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = GameInfoFeatureBindCoroutine(binder, holder, info)
}
