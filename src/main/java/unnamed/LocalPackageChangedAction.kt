package unnamed

import com.fenrelor.wzgame.client.helper.GameDownloadHelper

class LocalPackageChangedAction(private val helper: GameDownloadHelper) : suspend () -> Unit {
    override suspend fun invoke() {
        // A local package change only triggers the helper's installed-package refresh.
        helper.refreshInstalledPackages()
    }

}
