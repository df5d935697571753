/*
 * Registered on a job, it reads the job's state once the job finishes and passes it to the
 * continuation: an ExceptionState resumes with its cause, any other state is unboxed and resumed
 * as a value.
 */
package unnamed;

import kotlin.Unit;

/**
 * Completion handler that resumes the waiting continuation with the job's final state.
 */
public final class ResumeAwaitOnCompletion<T> extends AbstractJobNode<JobState> {
    public final ResumableContinuation<T> continuation;

    @Override
    public void onCompletion( Throwable cause) {
        Object state = ((JobState)this.job).getState();
        // Runs only after completion, so an IncompleteState here breaks that rule and fails fast.
        if (state instanceof IncompleteState) {
            throw new IllegalStateException("Check failed.");
        }

        if(state instanceof ExceptionState) {
            this.continuation.resumeWithException(((ExceptionState)state).cause, 0);
        } else {
            this.continuation.resume(JobStates.unboxState(state));
        }
    }

    /**
     * Function-style entry point with the same steps as onCompletion; the stored state, not the
     * argument, decides the outcome.
     */
    @Override
    public Object invoke( Object args) {
        Throwable cause=(Throwable) args;
        Object state = ((JobState)this.job).getState();
        if (state instanceof IncompleteState) {
            throw new IllegalStateException("Check failed.");
        }

        if(state instanceof ExceptionState) {
            this.continuation.resumeWithException(((ExceptionState)state).cause, 0);
        } else {
            this.continuation.resume(JobStates.unboxState(state));
        }

        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "ResumeAwaitOnCompletion[" + this.continuation + ']';
    }


    @SuppressWarnings("unchecked")
    public ResumeAwaitOnCompletion( JobState job, ResumableContinuation<? super T> continuation) {
        super(job);
        // The unchecked narrowing holds because a continuation accepting a supertype of T accepts
        // T values.
        this.continuation = (ResumableContinuation<T>) continuation;
    }
}
