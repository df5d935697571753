/*
 * When invoked, calls ProfileFragment.initPicker with the captured fragment. There is no
 * suspension point, so one invokeSuspend call finishes the work and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.fenrelor.wzgame.client.mine.ProfileFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.fenrelor.wzgame.client.mine.ProfileFragment\$onViewCreated\$1",
    f = "ProfileFragment.kt",
    l = [],
    m = "invokeSuspend"
)
class ProfileViewCreatedCoroutine(
    @JvmField val fragment: ProfileFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any label other than 0 throws, because this body has only its starting state.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure passed in on resume is rethrown here, so initPicker does not run.
        result.getOrThrow()
        ProfileFragment.initPicker(fragment)
        return Unit
    }

    // Runs the body on a fresh instance bound to the given completion.
    override fun invoke(completion: Continuation<Any?>): Any? =
        ProfileViewCreatedCoroutine(fragment, completion).invokeSuspend(Result.success(Unit))
}
