/*
 * When invoked, takes the fragment's context and navigates home through NavigationHelper.toHome.
 * The body has no suspension points, so a single invokeSuspend call does all the work and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.fenrelor.wzgame.client.game.AppealSubmitSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.fenrelor.wzgame.client.game.AppealSubmitSuccess\$onActivityCreated\$1",
    f = "AppealSubmitSuccess.kt",
    l = [],
    m = "invokeSuspend"
)
class AppealSuccessCoroutine(
    @JvmField val fragment: AppealSubmitSuccess,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only the starting state 0 exists here; any other label means the body was resumed out of
        // order.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // navigation never runs then.
        val ctx = fragment.requireContext()
        NavigationHelper.toHome(ctx)
        return Unit
    }

    // Runs the body on a fresh instance bound to the given completion.
    override fun invoke(completion: Continuation<Any?>): Any? =
        AppealSuccessCoroutine(fragment, completion).invokeSuspend(Result.success(Unit))
}
