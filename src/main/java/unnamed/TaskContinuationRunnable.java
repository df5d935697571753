/*
 * Chains one ResultTask onto another. The continuation receives the finished task itself, so it
 * can read that task's result or error, and its return value or exception completes the next
 * task's source.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Runs a continuation on a completed ResultTask and completes the source with its outcome. */
public class TaskContinuationRunnable implements Runnable {
    public final ResultTaskCompletionSource source;
    public final TaskContinuation continuation;
    public final ResultTask task;

    public TaskContinuationRunnable(ResultTaskCompletionSource source, TaskContinuation continuation, ResultTask task) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            source.setResult(continuation.then(task));
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
