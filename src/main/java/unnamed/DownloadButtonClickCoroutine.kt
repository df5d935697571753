package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/** Download button of a featured-game row: hands the click to the binder's downloadClick. */
class DownloadButtonClickCoroutine(
    private val binder: GameInfoFeatureBinder,
    private val holder: GameInfoFeatureViewHolder,
    private val info: GameInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = binder.downloadClick(holder, info)
}
