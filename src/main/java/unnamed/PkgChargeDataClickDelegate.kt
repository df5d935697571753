package unnamed

import com.fenrelor.wzgame.client.game.detail.GamePkgDetailFragment
import com.fenrelor.wzgame.client.model.GamePkgInfo

/** The button of an unclaimed package on the package detail page: claims it (presenter.charge, login-guarded). */
class PkgChargeDataClickDelegate(
    private val fragment: GamePkgDetailFragment,
    private val info: GamePkgInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.presenter.charge(info.pkgId)
    }
}
