/*
 * Handles a tap on a game item: reports the click with the game's id, then opens that game's
 * detail page.
 */
package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList

/**
 * 游戏信息绑定点击
 */
fun GameMainRecommGroupListBinder.GameMainInfoListViewHolder.bindGameInfoClick(gameInfo: GameMainRecommGroupList) {
    reportItemClick(gameInfo.gameInfo.gameId)
    NavigationHelper.toGameDetail(this.itemView.getContext(), gameInfo.gameInfo.gameId)
}
