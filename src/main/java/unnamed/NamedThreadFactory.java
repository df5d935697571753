/*
 * Thread factory that wraps each task, together with this factory, in a PriorityRunnable and names
 * the thread from a prefix, optionally numbered.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final int priority;
    public final String namePrefix;
    public final boolean numbered;

    public final AtomicInteger threadCount = new AtomicInteger(1);

    public NamedThreadFactory(final int priority, final String namePrefix, final boolean numbered) {
        this.priority = priority;
        this.namePrefix = namePrefix;
        this.numbered = numbered;
    }

    public static int priorityOf(NamedThreadFactory factory) {
        return factory.priority;
    }

    @Override public Thread newThread(final Runnable r) {
        final PriorityRunnable runnable = new PriorityRunnable(this, r);
        // The atomic counter starts at 1, so threads are named prefix-1, prefix-2 and so on,
        // distinct even under concurrent calls; unnumbered threads share the bare prefix.
        final String name = numbered ? namePrefix + "-" + threadCount.getAndIncrement() : namePrefix;
        return new Thread(runnable, name);
    }
}
