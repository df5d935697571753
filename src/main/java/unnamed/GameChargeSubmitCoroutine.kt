/*
 * Submit handler for the charge confirm screen. It records the click, reads account, userQq, price
 * and remark from the fragment, and validates them through the presenter's callback. The first
 * failing check shows its warning and stops. When all checks pass, the charge call on the
 * presenter, with the platform's game id, name and channel, is handed to
 * BusinessAspect.checkLogin. Nothing is validated or submitted when the presenter has no callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.game.GameChargeConfirmFragment
import com.fenrelor.wzgame.client.model.GamePlatformInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.aspectj.runtime.reflect.Factory

@DebugMetadata(
    c = "com.fenrelor.wzgame.client.game.GameChargeConfirmFragment\$onViewCreated\$3",
    f = "GameChargeConfirmFragment.kt",
    l = [],
    m = "invokeSuspend"
)
class GameChargeSubmitCoroutine(
    @JvmField val fragment: GameChargeConfirmFragment,
    @JvmField val platformInfo: GamePlatformInfo,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()

        // Tracking comes before any check, so a click is recorded even when the input is rejected.
        fragment.trackSubmitClick()

        // The cast throws ClassCastException if the fragment's presenter is of another type.
        val mPresenter = fragment.presenter as GameChargeConfirmPresenter

        val account = fragment.gameAccount
        val userQQ = fragment.userQq

        val chargeAmount = fragment.price

        val remark = fragment.remark

        val mCallback = mPresenter.callback as OrderChargeCallback?

        if (mCallback != null) {
            // Checks run in this order: empty account, amount below 1, then empty userQq. For
            // example, with a non-empty account, a price of 0 warns about the amount even if
            // userQq is also empty.
            if (account.isEmpty()) {
                CommonHelper.showWarn(
                    R.string.warn_game_account_null,
                    "ResourceHelper.getString\u2026g.warn_game_account_null)",
                    mCallback
                )
            } else if (chargeAmount < 1) {
                CommonHelper.showWarn(
                    R.string.warn_charge_amount_too_small,
                    "ResourceHelper.getString\u2026_charge_amount_too_small)",
                    mCallback
                )
            } else if (userQQ.isEmpty()) {
                CommonHelper.showWarn(
                    R.string.warn_qq_null,
                    "ResourceHelper.getString(R.string.warn_qq_null)",
                    mCallback
                )
            } else {
                val gameId = platformInfo.gameId
                val gameName = platformInfo.gameName
                val channelId = platformInfo.channelId
                // The charge call runs through the login-check aspect.
                val joinPoint = Factory.makeJP(
                    GameChargeConfirmPresenter.chargeStaticPart,
                    mPresenter,
                    mPresenter,
                    arrayOf<Any?>(gameId, gameName, channelId, account, userQQ, chargeAmount, remark)
                )
                // ArgsInvoker receives the presenter, then the same seven arguments in the same
                // order as the join point, and the join point last.
                BusinessAspect.getInstance().checkLogin(
                    ArgsInvoker(
                        arrayOf<Any?>(
                            mPresenter,
                            gameId,
                            gameName,
                            channelId,
                            account,
                            userQQ,
                            chargeAmount,
                            remark,
                            joinPoint
                        )
                    ).linkClosureAndJoinPoint(69648)
                )
            }
        }
        // Unit is returned on every path, whether a warning was shown, the charge was passed on or
        // no callback existed.
        return Unit
    }

    // Runs the body on a fresh instance bound to the given completion.
    override fun invoke(completion: Continuation<Any?>): Any? =
        GameChargeSubmitCoroutine(fragment, platformInfo, completion).invokeSuspend(Result.success(Unit))
}
