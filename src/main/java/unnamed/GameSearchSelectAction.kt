package unnamed

import com.fenrelor.wzgame.client.model.GameNameSelectInfo

/**
 * 搜索结果选择
 */
class GameSearchSelectAction(private val adapter: GameSearchNameBinder, private val t: GameNameSelectInfo) : suspend () -> Unit {
    override suspend fun invoke() {
        // Opens the detail page of the chosen game by its id.
        NavigationHelper.toGameDetail(adapter.context, t.gameId)
    }

}
