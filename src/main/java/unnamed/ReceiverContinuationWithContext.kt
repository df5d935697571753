/*
 * Continuation that starts a suspend block on a receiver under the given context. The first
 * invokeSuspend runs the block with this object as its continuation, and a later resume delivers
 * the block's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReceiverContinuationWithContext<R, T>(
    capturedCompletion: Continuation<*>?,
    capturedContext: CoroutineContext?,
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    @JvmField val block: suspend R.() -> T,
    @JvmField val receiver: R
) : ContinuationImpl(completion, context) {

    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (this.block as Function2<R, Continuation<T>, Any?>).invoke(this.receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // Returns the block's value or rethrows its failure; the label then stays 2, so
                // any further call throws.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
