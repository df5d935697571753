package unnamed;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Tracks the press callbacks still pending (CleanupRunnable cancels them); work queued for all
 * trackers runs when drained.
 */
public class ResourceTracker {
    public static final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public final Set<PressCallback> callbacks = new HashSet<>();

    /** Runs the queued work. */
    public static void drain() {
        Runnable work;
        while ((work = pending.poll()) != null) {
            work.run();
        }
    }
}
