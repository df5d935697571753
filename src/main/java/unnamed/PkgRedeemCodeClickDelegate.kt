package unnamed

import com.fenrelor.wzgame.client.game.detail.GamePkgDetailFragment
import com.fenrelor.wzgame.client.model.GamePkgInfo

/** The button of a claimed package on the package detail page: copies its redeem code (gamePkgRedeemCoroutine). */
class PkgRedeemCodeClickDelegate(
    private val fragment: GamePkgDetailFragment,
    private val info: GamePkgInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gamePkgRedeemCoroutine(fragment, info)
}
