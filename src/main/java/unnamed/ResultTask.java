/*
 * Single-assignment task that holds a result, an error or a cancellation, plus continuations that
 * run when it completes. All state is guarded by lock. Each trySet method completes the task at
 * most once, wakes waiters and runs the queued continuations. continueWith either queues a
 * continuation or, when the task is already complete, schedules it at once on the given executor,
 * and it returns a new task fed by a completion source. forResult returns shared, already
 * completed tasks for null, true and false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ResultTask<TResult> {
    public static final Executor DEFAULT_EXECUTOR;
    /**
     * Shared completed tasks that forResult hands out for null, true and false, so those results
     * allocate nothing.
     */
    public static ResultTask<?> nullTask;
    public static ResultTask<Boolean> trueTask;
    public static ResultTask<Boolean> falseTask;
    public boolean complete;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    /**
     * Set when getError reads an error. trySetError checks it after its continuations have run.
     */
    public boolean errorObserved;
    /**
     * Cleared the first time the error is read, so it no longer refers to this task.
     */
    public UnobservedErrorNotifier errorNotifier;
    public final Object lock = new Object();
    /**
     * Queued continuations. The list becomes null once they run, and later continueWith calls then
     * go through the completed path.
     */
    public List<TaskContinuation<TResult, Void>> continuations = new ArrayList<>();

    static {
        TaskExecutors executors = TaskExecutors.INSTANCE;
        ExecutorService backgroundExecutor = executors.background;
        // Continuations run on the immediate executor unless another is given.
        DEFAULT_EXECUTOR = executors.immediate;
        Executor uiExecutor = AndroidExecutors.a.e;
        nullTask = new ResultTask<>(null);
        trueTask = new ResultTask<>(Boolean.valueOf(true));
        falseTask = new ResultTask<>(Boolean.valueOf(false));
        new ResultTask<>(true);
    }

    public ResultTask() {
    }

    /**
     * Returns a new task that has already failed with exc. The check cannot fail on a fresh task,
     * but it enforces the one-shot rule.
     */
    public static <TResult> ResultTask<TResult> forError(Exception exc) {
        ResultTask<TResult> task = new ResultTask<>();
        if (!task.trySetError(exc)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
        return task;
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            // Goes through getError, so calling isFaulted also marks an existing error as
            // observed.
            return getError() != null;
        }
    }

    /**
     * Runs each queued continuation on the calling thread while holding lock, wrapping checked
     * exceptions in RuntimeException; the first failure stops the rest. The list is then set to
     * null so nothing more can be queued.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            for (TaskContinuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            continuations = null;
        }
    }

    /**
     * Returns false when the task is already complete, leaving result, error and the cancel flag
     * unchanged.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
            // Waiting threads are woken before the continuations run.
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Completes the task at once with value.
     */
    public ResultTask(TResult value) {
        trySetResult(value);
    }

    /**
     * Reading a non-null error marks it as observed and detaches the notifier.
     */
    public Exception getError() {
        synchronized (lock) {
            if (error != null) {
                errorObserved = true;
                if (errorNotifier != null) {
                    errorNotifier.task = null;
                    errorNotifier = null;
                }
            }
            return error;
        }
    }

    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = value;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * true makes a cancelled task; false makes a completed task with a null result.
     */
    public ResultTask(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * For example, forResult(null) and forResult(false) return shared tasks, while forResult of
     * any other value returns a new completed task. The shared tasks are already complete, so
     * trySet calls on them return false.
     */
    public static <TResult> ResultTask<TResult> forResult(TResult value) {
        if (value == null) {
            return (ResultTask<TResult>) nullTask;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? (ResultTask<TResult>) trueTask : (ResultTask<TResult>) falseTask;
        }
        ResultTask<TResult> task = new ResultTask<>();
        if (!task.trySetResult(value)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
        return task;
    }

    /**
     * The error is stored and observation is reset before the continuations run. A continuation
     * that reads the error therefore marks it observed, and warmUp is then skipped.
     */
    public boolean trySetError(Exception exc) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.error = exc;
            errorObserved = false;
            lock.notifyAll();
            runContinuations();
            if (!errorObserved) {
                warmUp();
            }
            return true;
        }
    }

    /**
     * Runs callable on executor and returns the resulting task. If the executor rejects the job,
     * the task fails with an ExecutorException that wraps the cause.
     */
    public static <TResult> ResultTask<TResult> call(Callable<TResult> callable, Executor executor) {
        ResultTaskCompletionSource completionSource = new ResultTaskCompletionSource<>();
        try {
            executor.execute(new TaskCallableRunnable(completionSource, callable));
        } catch (Exception exception) {
            completionSource.setError(new bolts.ExecutorException(exception));
        }
        return completionSource.task;
    }

    public <TContinuationResult> ResultTask<TContinuationResult> continueWith(TaskContinuation<TResult, TContinuationResult> continuation, Executor executor, bolts.CancellationToken cancellationToken) {
        ResultTaskCompletionSource completionSource = new ResultTaskCompletionSource<>();
        boolean completed;
        // The completion check and the queueing happen within one lock hold, so a task finishing
        // on another thread cannot miss the continuation. Either it is queued before
        // runContinuations runs, or completed is seen as true here.
        synchronized (this.lock) {
            completed = isCompleted();
            if (!completed) {
                continuations.add(new QueuedTaskContinuation(this, completionSource, continuation, executor));
            }
        }
        if (completed) {
            // Scheduled outside the lock, on the given executor.
            runContinuation(completionSource, continuation, this, executor);
        }
        return completionSource.task;
    }

    /**
     * Uses the immediate executor and no cancellation token.
     */
    public <TContinuationResult> ResultTask<TContinuationResult> continueWith(TaskContinuation<TResult, TContinuationResult> continuation) {
        return continueWith(continuation, DEFAULT_EXECUTOR, null);
    }

    /**
     * If the executor rejects the runnable, the continuation's task fails with an
     * ExecutorException instead of the exception propagating.
     */
    public static void runContinuation(ResultTaskCompletionSource completionSource, TaskContinuation continuation, ResultTask task, Executor executor) {
        try {
            executor.execute(new TaskContinuationRunnable(completionSource, continuation, task));
        } catch (Exception exception) {
            completionSource.setError(new bolts.ExecutorException(exception));
        }
    }

    public static void warmUp() {
    }
}
