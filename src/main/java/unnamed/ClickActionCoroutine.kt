/*
 * Handles a tap on a download button by picking an action from the item's download status. It
 * either restarts the download through the fragment's presenter, stops the mission in the
 * repository, or shows the install dialog for a finished file. DownloadButtonClickAction wraps
 * this as a suspend lambda.
 */
package unnamed

import com.fenrelor.wzgame.app.App

private suspend fun ClickActionCoroutine(button: DownloadStateUpdater, downLoadInfo: DownloadInfo) {
    // Pending, downloading, cancelled and deleted all restart, and installing and waiting stop;
    // any status not listed here does nothing.
    when(downLoadInfo.downloadStatus){
        is DownloadStatus.PendingStatus, is DownloadStatus.DownloadingStatus, is DownloadStatus.CancelledStatus,
        is DownloadStatus.Deleted->{
            val p = button.owner.fragment.presenter
            val presenter = p as GameDownloadPresenter3
            presenter.startDownload(downLoadInfo, true, true).subscribe()
        }
        is DownloadStatus.InstallingStatus, is DownloadStatus.WaitingStatus -> {
            DownloadRepository.getInstance().stopMission(downLoadInfo).subscribe()
        }

        is DownloadStatus.Completed -> {
            // The APK path: the local directory joined to the file name.
            val location = downLoadInfo.localFilePath + downLoadInfo.fileName
            DownloadDialog().show(App.getInstance(), location, downLoadInfo)
        }
    }


}

/** The download button handler DownloadStateUpdater builds: runs the function above as a suspend block. */
class DownloadButtonClickAction(
    private val button: DownloadStateUpdater,
    private val downLoadInfo: DownloadInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    /**
     * Uses the button and info captured at construction; the completion argument is ignored.
     */
    override suspend fun invoke() = ClickActionCoroutine(button, downLoadInfo)
}
