package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

fun gameInfoClick(binder: GameInfoBinder2, holder: GameViewHolder, info: GameInfo) {
    // The click is tracked first, then detail opens with the row view's context.
    GameInfoBinder2.trackListClick(binder)
    NavigationHelper.toGameDetail(holder.itemView.getContext(), info.gameId)
}
