package unnamed

import com.fenrelor.wzgame.client.model.GameNameSelectInfo

/**
 * 搜索结果选择
 */
class GameSearchSelectAction(private val adapter: GameNameSearchAdapter, private val t: GameNameSelectInfo) : suspend () -> Unit {
    // The Java side passes a trailing completion, which this block does not use.
    constructor(adapter: GameNameSearchAdapter, t: GameNameSelectInfo, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(adapter, t)

    override suspend fun invoke() {
        // Opens the detail page of the chosen game by its id.
        NavigationHelper.toGameDetail(adapter.context, t.gameId)
    }

}
