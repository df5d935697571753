/*
 * Wraps a task for SdkThreads.SerialExecutor. When the task ends, whether normally or by throwing,
 * the executor's scheduleNext runs so the next queued task can start.
 */
package unnamed;

public class CompletionRunnable implements Runnable {
    public final Runnable callback;
    public final SdkThreads.SerialExecutor delegate;

    public CompletionRunnable(SdkThreads.SerialExecutor callback, Runnable delegate) {
        this.delegate = callback;
        this.callback = delegate;
    }

    @Override
    public void run() {
        try {
            callback.run();
        } finally {
            delegate.scheduleNext();
        }
    }
}
