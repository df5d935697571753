package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList

/** Download button of a recommended-group row: hands the click to the binder's downloadClick. */
class GameRecommGroupDownloadClickCoroutine(
    private val binder: GameMainRecommGroupListBinder,
    private val holder: GameMainRecommGroupListBinder.GameMainInfoListViewHolder,
    private val item: GameMainRecommGroupList,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = GameMainRecommGroupListBinder.accessDownloadClick(binder, holder, item)
}
