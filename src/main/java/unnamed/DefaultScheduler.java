/*
 * Each instance owns a fixed-size thread pool, and dispatch ignores the context and queues the
 * block on it. INSTANCE is sized max(2, CPUs). getIO creates the IO scheduler under the instance
 * lock on its first call and returns that same scheduler afterwards.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatches blocks to a pool of daemon threads, one per CPU (at least two); getIO() gives a
 * second pool of 64 threads for blocking work.
 */
public final class DefaultScheduler extends CoroutineDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler("Dispatchers.Default", Math.max(2, Runtime.getRuntime().availableProcessors()));

    private final String name;
    private final ExecutorService executor;
    private DefaultScheduler io;

    private DefaultScheduler(String name, int threads) {
        this.name = name;
        AtomicInteger count = new AtomicInteger();
        // Core and maximum sizes are equal and the queue is unbounded, so blocks past the thread
        // count wait in the queue. No extra threads are started, and capacity never causes execute
        // to reject a block.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread thread = new Thread(r, name + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        // Idle threads, core ones included, exit after 60 seconds, so a pool that is not being
        // used holds no threads.
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    public synchronized CoroutineDispatcher getIO() {
        if (io == null) {
            // With 8 CPUs this gives 64 threads; with 128 CPUs it gives 128.
            io = new DefaultScheduler("Dispatchers.IO", Math.max(64, Runtime.getRuntime().availableProcessors()));
        }
        return io;
    }

    @Override
    public void dispatch(CoroutineContext2 context, Runnable block) {
        executor.execute(block);
    }

    @Override
    public String toString() {
        return name;
    }
}
