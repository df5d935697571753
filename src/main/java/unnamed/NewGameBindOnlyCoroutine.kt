package unnamed

import com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/**
 * Tracks the item click before opening the game's detail page.
 */
fun newGameBindOnlyCoroutine(binder: NewGameBinder, viewHolder: NewGameViewHolder, gameInfo: GameInfo) {
    binder.trackItemClickStatic()
    NavigationHelper.toGameDetail(viewHolder.itemView.context, gameInfo.gameId)
}
