package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder
import com.fenrelor.wzgame.client.model.ServiceInfo

class GameServerBindAction(
        private val binder: GameServerBinder,
        private val holder: GameServerViewHolder,
        private val data: ServiceInfo
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Forwards the holder and server data to the binder's download click handler.
        binder.downloadClick(holder, data)
    }

}
