/*
 * Suspend block that records a page view, then reloads the game platform for the order's gameId
 * and platformId through the binder's presenter, cast to OrderRecordOthersPresenter.
 */
package unnamed

import com.fenrelor.wzgame.client.game.OrderRecordOthersFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo

class OrderRecordOthersTapRefreshAction(private val adapter: OrderRecordOthersFragment.OrderRecordOthersBinder, private val t: OrderChargeInfo) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.reportPageView()
        val gameId = t.gameId
        val platformId = t.platformId
        val presenter = adapter.presenter as OrderRecordOthersPresenter
        presenter.loadGamePlatform(gameId, platformId)
    }

}
