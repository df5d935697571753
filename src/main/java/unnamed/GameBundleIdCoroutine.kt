package unnamed

import com.fenrelor.wzgame.client.mine.adapter.GameInstalledBinder
import com.fenrelor.wzgame.client.model.GamePlatformInfo

/**
 * Reports the download click, then launches the game by its bundle id.
 */
fun gameBundleIdCoroutine(holder: GameInstalledBinder.GameInstallViewHolder, info: GamePlatformInfo) {
    holder.reportDownloadClick()
    ViewUtils.launchGameBundle(info.gameBundleId)
}

/** The open button handler the Java side builds: runs the function above as a suspend block. */
class GameBundleIdCoroutine(
    private val holder: GameInstalledBinder.GameInstallViewHolder,
    private val info: GamePlatformInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameBundleIdCoroutine(holder, info)
}
