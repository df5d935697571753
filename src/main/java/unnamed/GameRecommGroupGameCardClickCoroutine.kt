package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList

/** Game card of a recommended-group row: runs bindGameInfoClick (report, then game detail). */
class GameRecommGroupGameCardClickCoroutine(
    private val holder: GameMainRecommGroupListBinder.GameMainInfoListViewHolder,
    private val item: GameMainRecommGroupList,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = holder.bindGameInfoClick(item)
}
