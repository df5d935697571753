/*
 * Passes runnables to a wrapped executor, or queues them while paused; cancel removes a runnable
 * from that queue if it is still there.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

public class PausableExecutor {
  public final Executor executor;

  public boolean paused;

  public final Deque<Runnable> queue;

  public PausableExecutor(Executor executor) {
    if (executor == null) {
      throw new NullPointerException();
    }
    this.paused = false;
    this.executor = executor;
    this.queue = new ArrayDeque<>();
  }

  /**
   * Both methods lock this instance, so reading paused and queueing happen as one step.
   */
  public synchronized void execute(Runnable runnable) {
    if (paused) {
      this.queue.add(runnable);
    } else {
      executor.execute(runnable);
    }
  }

  public synchronized void cancel(Runnable runnable) {
    queue.remove(runnable);
  }
}
