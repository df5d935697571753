/*
 * A dispatched task that, when run, resumes the delegate's continuation with the state from
 * takeState. If resumeMode is cancellable and the job is no longer active, the continuation fails
 * with the cancellation exception. If the state is an ExceptionState with a cause, it fails with
 * that cause. Otherwise it resumes with take(state). The continuation's thread context is set
 * around the resume and restored afterwards. Throwables from this machinery and from afterTask are
 * reported together as a FatalCoroutineError.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class ResumableTask<T>(
    var resumeMode: Int
) : AbstractTaskRunnable(0, dispatcher.defaultContext) {
    abstract val delegate: Continuation<T>

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    open fun onCancellation(state: Any?, cause: Throwable) {}

    /**
     * Converts the taken state into the value the continuation is resumed with.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> take(state: Any?): T = state as T

    /**
     * Returns the state the delegate is resumed with.
     */
    abstract fun takeState(): Any?

    final override fun run() {
        val taskContext = this.context
        var fatalException: Throwable? = null
        try {
            // A delegate that is not a DispatchedContinuation throws here, and the outer catch
            // reports it as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // The job is looked up only in cancellable modes, so in other modes an inactive job
            // does not stop the resume.
            val job = if (resumeMode.isCancellableMode) context[Job] else null
            val state = takeState() // NOTE: Must take state in any case, even if cancelled
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            try {
                if (job != null && !job.isActive) {
                    val cancellationException = job.getCancellationException()
                    onCancellation(state, cancellationException)
                    continuation.resumeWith(Result.failure(recoverStackTrace(cancellationException, continuation)))
                } else {
                    val cause = (state as? ExceptionState)?.cause
                    if (cause != null) {
                        continuation.resumeWith(Result.failure(recoverStackTrace(cause, continuation)))
                    } else {
                        continuation.resume(take(state))
                    }
                }
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even when resuming failed; any throwable it raises is captured
            // instead of propagating.
            var result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both steps fail, the afterTask error is kept as a suppressed exception of the
            // first.
            exception.addSuppressed(finallyException)
        }
        val reason = exception ?: finallyException
        val errorMessage = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // reason cannot be null here, because the early return handles the case where both are
        // null.
        handleCoroutineException(this.delegate.context, FatalCoroutineError(errorMessage, reason!!))
    }
}
