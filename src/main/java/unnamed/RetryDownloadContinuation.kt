package unnamed

internal fun retryDownloadContinuation(business: BusinessAspect, mission: DownloadMission) {
    ToastManager.getInstance().show("下载文件出错，请重新下载", 1)
    val helper = business.gameDownloadHelper
    // Find the package whose download URL matches the failed mission and drop its download
    val matchedKey = helper.downloadInfos.entries
        .firstOrNull { (_, info) -> mission.url == info.downloadUrl }
        ?.key
    // No match leaves all downloads untouched; only the first matching package is deleted.
    matchedKey?.let { helper.deleteDownloadedGameByPkgName(it) }
}
