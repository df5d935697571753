/*
 * Bridges a Callable to a ResultTaskCompletionSource: the callable's value, cancellation or
 * exception becomes the source's result, cancelled state or error.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/** Runs ResultTask.call's callable and completes the source with its outcome. */
public class TaskCallableRunnable implements Runnable {
    public final ResultTaskCompletionSource source;
    public final Callable callable;

    public TaskCallableRunnable(ResultTaskCompletionSource source, Callable callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
