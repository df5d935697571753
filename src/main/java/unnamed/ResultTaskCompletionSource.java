/*
 * Each setter calls the task's matching try method and throws IllegalStateException when that
 * returns false, as when the task was already completed. A result, an error and a cancellation are
 * the only ways the setters complete the task.
 */
package unnamed;

/** Completes its ResultTask (bolts' TaskCompletionSource): with a result, an error, or cancelled. */
public class ResultTaskCompletionSource<TResult> {
    public final ResultTask<TResult> task = new ResultTask<>();

    public void setError(Exception error) {
        if (!task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setCancelled() {
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
