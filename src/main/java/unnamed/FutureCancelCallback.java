/*
 * Passes a producer-context cancellation request on to a pending Future, and reports the
 * cancellation to the fetch state's owner only when that cancel succeeds.
 */
package unnamed;

import java.util.concurrent.Future;

public class FutureCancelCallback extends com.facebook.imagepipeline.producers.BaseProducerContextCallbacks {

  public final Future future;
  public final FetchStateAware.Listener callback;

  public FutureCancelCallback(Dispatcher dispatcher, Future future,
                              FetchStateAware.Listener fetchStateCallback) {
    this.future = future;
    this.callback = fetchStateCallback;
  }

  @Override
  public void onCancellationRequested() {
    // cancel(false) does not interrupt a running task, and it returns false if the task has
    // already finished or been cancelled.
    boolean interruptHappy = future.cancel(false);

    if (interruptHappy) {
      // callback must be a FetchStateListener, or this cast fails.
      FetchStateListener fetchState = (FetchStateListener) callback;
      fetchState.owner.onCancellation(fetchState.state);
    }
  }

}
