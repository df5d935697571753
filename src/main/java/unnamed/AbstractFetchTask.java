package unnamed;

import com.facebook.imagepipeline.producers.Consumer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@code AbstractFetchTask} represents a task to fetch data. It reports to the consumer when the
 * fetch has succeeded or failed, and the task can be cancelled before it has started.
 */
public abstract class AbstractFetchTask implements Runnable {
  /**
   * {@code AbstractFetchTask.State} represent possible states for the task, and their transitions.
   * A task goes from PENDING to RUNNING and then to COMPLETED or FAILED. A task that is cancelled
   * before running moves directly from PENDING to CANCELLED.
   */
  private static final class State {
    /** No thread associated to this task yet */
    static final int PENDING = 0;
    /** There is a thread running this task */
    static final int RUNNING = 1;
    /** The task was cancelled */
    static final int CANCELLED = 2;
    /** Task completed successfully */
    static final int COMPLETED = 3;
    /** Task failed with an exception */
    static final int FAILED = 4;
  }

  /**
   * Holds one of the State values. run and cancel both leave PENDING only through compareAndSet,
   * so exactly one of them wins.
   */
  public final AtomicInteger state = new AtomicInteger(State.PENDING);
  public final Consumer consumer;
  public final Logger2 logger;
  public final String id;
  public final String callerContext;

  public AbstractFetchTask(
      Consumer consumer,
      Logger2 logger,
      String id,
      String callerContext) {
    this.consumer = consumer;
    this.logger = logger;
    this.id = id;
    this.callerContext = callerContext;
    this.logger.addParameter(this.callerContext, this.id);
  }

  /** Runs the actual task, returning the result if successful */
  public abstract Object doInBackground() throws Exception;

  /**
   * Called on successful completion with the result of the internal task. Logs the event and
   * then delivers the result to the consumer.
   */
  public void onSuccess(Object result) {
    // Extras are computed only when logging is enabled for this caller context. Otherwise
    // getExtras is never called.
    Map originalExtras = logger.isEnabled(callerContext)
        ? getExtras(result) : null;
    logger.sendEvent(
        callerContext,
        id,
        originalExtras);
    consumer.onNewResult(result, Consumer.IS_LAST);
  }

  /**
   * By default there are no extras. Subclasses may override this.
   */
  public Map getExtras(Object result) {
    return null;
  }

  public void onFailure(Exception e) {
    logger.isEnabled(callerContext);
    logger.logErrorWithContext(
        callerContext,
        id,
        e,
        null);
    consumer.onFailure(e);
  }

  public void onCancelled() {
    logger.isEnabled(callerContext);
    logger.logWithContext(
        callerContext,
        id,
        null);
    consumer.onCancellation();
  }

  /** Called with the result after {@link #onSuccess(Object)} has run. */
  public abstract void onResult(Object result);

  /**
   * The task body runs at most once. After a cancel or an earlier run, this returns without
   * calling any callback.
   */
  @Override
  public final void run() {
    if (!state.compareAndSet(State.PENDING, State.RUNNING)) {
      // the task was cancelled or already started, just skip it
      return;
    }
    Object result;
    try {
      result = doInBackground();
    } catch (Exception e) {
      // update the state and report the failure
      state.set(State.FAILED);
      // onResult is never called on failure.
      onFailure(e);
      return;
    }
    state.set(State.COMPLETED);
    try {
      onSuccess(result);
    } finally {
      onResult(result);
    }
  }

  /**
   * Only a pending task can be cancelled. For a running or finished task this does nothing, and
   * onCancelled is not called.
   */
  public void cancel() {
    if (state.compareAndSet(State.PENDING, State.CANCELLED)) {
      // Not started yet, so we can call onCancelled immediately.
      onCancelled();
    }
  }
}
