package unnamed

import com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

/**
 * Passes the download click for this item to the binder.
 */
fun newGameBindCoroutine(binder: NewGameBinder, viewHolder: NewGameViewHolder, gameInfo: GameInfo) {
    binder.downloadClickStatic(viewHolder, gameInfo)
}
