/*
 * Runs as a one-argument suspend lambda: invoke makes a fresh instance bound to the given
 * continuation and calls invokeSuspend on it at once with a success result, so the dismiss happens
 * synchronously on the caller's thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.fenrelor.wzgame.widget.dialog.GameServiceDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Click on the dimmed area around the server list of GameServiceDialogFragment: closes the
 * dialog. It never suspends.
 */
class GameServiceRootClickCoroutine(
    @JvmField val fragment: GameServiceDialogFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    /**
     * The body has no suspension point, so label stays 0; any other value means resume reached
     * this instance without invoke.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result is rethrown here, and the dialog then stays open.
        result.getOrThrow()
        fragment.dismiss()
        return Unit
    }

    override fun invoke(completion: Continuation<Any?>): Any? =
        GameServiceRootClickCoroutine(fragment, completion).invokeSuspend(Result.success(Unit))
}
