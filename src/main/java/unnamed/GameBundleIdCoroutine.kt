package unnamed

import com.fenrelor.wzgame.client.mine.adapter.GameInstalledBinder
import com.fenrelor.wzgame.client.model.GamePlatformInfo

/**
 * Reports the download click, then launches the game by its bundle id.
 */
fun gameBundleIdCoroutine(holder: GameInstalledBinder.GameInstallViewHolder, info: GamePlatformInfo) {
    holder.onDownloadClick()
    ViewUtils.launchGameBundle(info.gameBundleId)
}
