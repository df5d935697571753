package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder
import com.fenrelor.wzgame.client.model.ServiceInfo

class GameServerBindAction(
        private val binder: GameServerBinder,
        private val holder: GameServerViewHolder,
        private val data: ServiceInfo
) : suspend () -> Unit {
    // The Java binder passes a trailing completion, which a click block does not use.
    constructor(binder: GameServerBinder, holder: GameServerViewHolder, data: ServiceInfo,
                @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(binder, holder, data)

    override suspend fun invoke() {
        // Forwards the holder and server data to the binder's download click handler.
        binder.downloadClick(holder, data)
    }

}
