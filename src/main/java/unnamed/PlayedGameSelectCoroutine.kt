package unnamed

import com.fenrelor.wzgame.client.model.GamePlatformInfo

/**
 * Tracks the search page event, then passes the selection to the presenter.
 */
fun playedGameSelectCoroutine(binder: GamePlatformAdapter, info: GamePlatformInfo) {
    binder.trackChargeSearchPage()
    binder.presenter.handleDownloadClick(info)
}

/** The platform row handler the Java side builds: runs the function above as a suspend block. */
class PlayedGameSelectCoroutine(
    private val binder: GamePlatformAdapter,
    private val info: GamePlatformInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = playedGameSelectCoroutine(binder, info)
}
