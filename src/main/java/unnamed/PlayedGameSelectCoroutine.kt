package unnamed

import com.fenrelor.wzgame.client.model.GamePlatformInfo

/**
 * Tracks the search page event, then passes the selection to the presenter.
 */
fun playedGameSelectCoroutine(binder: PlayedGameSelectBinder, info: GamePlatformInfo) {
    binder.trackChargeSearchPage()
    binder.presenter.onPlatformSelected(info)
}
