package unnamed

import com.fenrelor.wzgame.client.helper.GameDownloadHelper

/**
 * 列表数据更新
 */
class GameDownloadListUpdateAction(private val helper: GameDownloadHelper, private val downloadInfos: List<DownloadInfo>) : suspend () -> Unit {
    // The Java side passes a trailing completion, which this block does not use.
    constructor(helper: GameDownloadHelper, downloadInfos: List<DownloadInfo>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(helper, downloadInfos)

    override suspend fun invoke() {
        for (info in downloadInfos) {
            // A later entry with the same packageId replaces the earlier one; the refresh runs
            // once, after all are stored.
            helper.downloadInfos[info.packageId] = info
        }
        GameDownloadHelper.refreshInstalledPackages(helper)
    }

}
