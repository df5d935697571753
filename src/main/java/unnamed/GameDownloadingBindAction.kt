/*
 * Suspend block that rebinds a downloading view holder using the binder's defaultState.
 */
package unnamed

import com.fenrelor.wzgame.client.mine.adapter.GameDownloadingViewHolder

class GameDownloadingBindAction(private val binder: GameDownloadingBinder, private val holder: GameDownloadingViewHolder) : suspend () -> Unit {
    override suspend fun invoke() {
        binder.bindHolder(holder, binder.defaultState)
    }

}
