package unnamed;

/** What runs after a ResultTask completes (bolts' Continuation): gets the task, returns the next result. */
public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(ResultTask<TTaskResult> task) throws Exception;
}
