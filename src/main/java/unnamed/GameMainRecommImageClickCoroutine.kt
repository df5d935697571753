package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommImageBinder
import com.fenrelor.wzgame.client.model.GameInfo

fun gameMainRecommImageClick(
        gameInfo: GameInfo,
        holder: GameMainRecommImageBinder.ViewHolder
) {

    // The click hook runs before navigating to this game's detail page.
    GameMainRecommImageBinder.ViewHolder.onItemClicked(holder)

    NavigationHelper.instance.toGameDetail(holder.itemView.context,
            gameInfo.gameId)

}
