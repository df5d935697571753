package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameSearchBinder
import com.fenrelor.wzgame.client.model.GameInfo

fun recommAdapterBindCoroutine(binder: GameSearchBinder, adapter: GameSearchBinder.RecommAdapter, position: Int, gameInfo: GameInfo) {
    adapter.trackIconClick(position)
    val helper = NavigationHelper
    helper.toGameDetail(binder.context, gameInfo.gameId)
}
