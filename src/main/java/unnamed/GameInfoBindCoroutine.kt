package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder
import com.fenrelor.wzgame.client.model.GameInfo

fun gameInfoBind(binder: GameInfoBinder2, holder: GameViewHolder, info: GameInfo) {
    // Forwards the same holder and info to downloadClick, adding no checks.
    binder.downloadClick(holder, info)
}
