package unnamed

import com.fenrelor.wzgame.client.helper.GameDownloadHelper

class LocalPackageChangedAction(private val helper: GameDownloadHelper) : suspend () -> Unit {
    // The Java side passes a trailing completion, which this block does not use.
    constructor(helper: GameDownloadHelper, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(helper)

    override suspend fun invoke() {
        // A local package change only triggers the helper's installed-package refresh.
        GameDownloadHelper.refreshInstalledPackages(helper)
    }

}
