package unnamed;

/** What runs after a ResultTask completes (bolts' Continuation): gets the task, returns the next result. */
public interface u<TTaskResult, TContinuationResult> {
    TContinuationResult a(ResultTask<TTaskResult> task) throws Exception;
}
