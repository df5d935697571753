package unnamed;

import java.util.concurrent.Executor;

/** A continuation queued on a ResultTask: once it completes, runs the real one on its executor. */
public class QueuedTaskContinuation implements TaskContinuation {
    public final ResultTask task;
    public final ResultTaskCompletionSource source;
    public final TaskContinuation continuation;
    public final Executor executor;

    public QueuedTaskContinuation(ResultTask task, ResultTaskCompletionSource source, TaskContinuation continuation, Executor executor) {
        this.task = task;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Object then(ResultTask completed) {
        ResultTask.runContinuation(source, continuation, completed, executor);
        return null;
    }
}
