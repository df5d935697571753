/*
 * Creates daemon threads, which never keep the JVM alive, named CommonPool-worker-N, where N comes
 * from the shared counter. With a counter starting at 0, the first thread is worker-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonPoolThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, StringUtils.builder("CommonPool-worker-")
                .append(counter.incrementAndGet()).toString());
        thread.setDaemon(true);
        return thread;

    }

    public final AtomicInteger counter;

    public CommonPoolThreadFactory(AtomicInteger counter) {
        this.counter = counter;
    }

}
