/*
 * A coroutine that also serves as a Deferred. await returns the final value once the job is
 * complete, starts a lazy job if needed, and otherwise suspends until completion. A failed job
 * rethrows its cause, with the stack trace first recovered against the caller's frame unless
 * recovery is skipped for that exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.ResumeAwaitOnCompletion
import kotlinx.coroutines.asHandler
import kotlinx.coroutines.disposeOnCancellation
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.unboxState

open class AwaitableCoroutine<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, active), Deferred<T>, SelectClause1<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T {
        // startInternal returns a negative value when the state changed underneath it, so the loop
        // rereads the state and tries again.
        while (true) {
            val state = this.state
            if (state !is Incomplete) {
                if (state is CompletedExceptionally) {
                    val cause = state.cause
                    if (!Utils.isRecoverySkipped(cause)) {
                        // The block always throws, so this never suspends; it only exposes the
                        // caller's continuation as a stack frame for recovery.
                        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                            throw Utils.recoverFromStackFrame(cause, continuation as CoroutineStackFrame)
                        }
                    }
                    throw cause
                }
                return state.unboxState() as T
            }
            // Not started yet: start it and wait for completion below.
            if (startInternal(state) >= 0) break
        }
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val awaitContinuation = JobSupport.AwaitContinuation(continuation.intercepted(), this)
            // The completion handler resumes the awaiter; disposing it on cancellation removes it
            // from the job if the awaiter is cancelled first.
            awaitContinuation.disposeOnCancellation(
                invokeOnCompletion(ResumeAwaitOnCompletion(this, awaitContinuation).asHandler)
            )
            // Yields COROUTINE_SUSPENDED unless the job already finished and resumed the awaiter.
            awaitContinuation.getResult()
        }
    }
}
