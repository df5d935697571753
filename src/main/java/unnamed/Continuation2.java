/*
 * Callback that takes a bolts Task, produces the next result from it and may throw.
 */
package unnamed;

import bolts.Task;

public interface Continuation2<TTaskResult, TContinuationResult> {
    TContinuationResult continueWith(Task<TTaskResult> task) throws Exception;
}
