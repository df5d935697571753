package unnamed

import com.fenrelor.wzgame.app.App

private suspend fun ClickActionCoroutine(button: DownloadStateUpdater, downLoadInfo: DownloadInfo) {
    // Any status not listed here leaves the click with no effect.
    when(downLoadInfo.downloadStatus){
        is DownloadStatus.PendingStatus, is DownloadStatus.DownloadingStatus, is DownloadStatus.CancelledStatus,
        is DownloadStatus.Deleted->{
            val p = button.owner.host.presenter
            // Throws unless the host presenter is a GameDownloadPresenter3.
            val presenter = p as GameDownloadPresenter3
            presenter.handleDownload(downLoadInfo, true, true).subscribe()
        }
        is DownloadStatus.InstallingStatus, is DownloadStatus.WaitingStatus -> {
            DownloadRepository.getInstance().getMissionState(downLoadInfo).subscribe()
        }

        is DownloadStatus.Completed -> {
            // True only when localFilePath equals fileName.
            val location = downLoadInfo.localFilePath == downLoadInfo.fileName
            DownloadDialog().show(App.getInstance(), location, downLoadInfo)
        }
    }


}
