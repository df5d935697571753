/*
 * Continuation that starts a suspend block on a receiver. The first invokeSuspend runs the block
 * with this object as its continuation, and a later resume passes the block's result on. Any call
 * after that throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverContinuationImpl<R, T>(
    capturedCompletion: Continuation<*>?,
    completion: Continuation<Any?>?,
    @JvmField val block: suspend R.() -> T,
    @JvmField val receiver: R
) : RestrictedContinuationImpl(completion) {

    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // label moves to 1 before the block runs, so a resume after the block suspends
                // lands in the next branch.
                label = 1
                result.getOrThrow()
                (this.block as Function2<R, Continuation<T>, Any?>).invoke(this.receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
