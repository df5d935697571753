package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder
import com.fenrelor.wzgame.client.model.ServiceInfo

/** Tap on a new-server row: runs the block of gameServerBinderClick (report, then game detail). */
class ItemClickAction(
    private val binder: GameServerBinder,
    private val holder: GameServerViewHolder,
    private val data: ServiceInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameServerBinderClick(binder, holder, data)()
}
