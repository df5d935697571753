/*
 * Shared threading helpers: a pool of up to three threads, a lazily started background
 * HandlerThread, and serial executors built on the pool.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SdkThreads {
    public static final Executor threadPoolExecutor;

    public static HandlerThread handlerThread;

    public static volatile Handler handler;

    /**
     * Double-checked locking. The volatile field lets callers skip the lock once the handler
     * exists, and the inner check stops two threads from each starting a thread.
     */
    public static final Handler getHandler() {
        if (handler == null) {
            synchronized (SdkThreads.class) {
                if (handler == null) {
                    handlerThread = new HandlerThread("SDK_SUB");
                    // The thread is started before getLooper, since getLooper returns a looper
                    // only for a started thread.
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }

        return handler;
    }

    public static final Executor newSerialExecutor() {
        return new SerialExecutor();
    }

    static {
        // With an unbounded queue the pool never grows past its core size. The core size is
        // therefore raised to 3, so up to three tasks run at once and the rest wait.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 3, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.setCorePoolSize(3);
        threadPoolExecutor = executor;
    }

    /**
     * Runs submitted tasks one at a time on the shared pool, in submission order.
     */
    static class SerialExecutor implements Executor {
        public final Queue<Runnable> tasks;
        public Runnable activeRunnable;

        //序列化执行器
        public SerialExecutor() {
            this.tasks = new LinkedList<>();
        }

        /**
         * Takes the next queued task, if any, and marks it active. When the queue is empty,
         * activeRunnable becomes null, so the next execute starts a task again.
         */
        public synchronized void scheduleNext() {
            activeRunnable = tasks.poll();
            if (activeRunnable != null) {
                threadPoolExecutor.execute(activeRunnable);
            }
        }

        @Override
        public synchronized void execute(Runnable command) {
            // The command is queued wrapped in a CompletionRunnable that holds this executor.
            // Tasks added while one is active wait in the queue until scheduleNext runs again.
            if (tasks.offer(new CompletionRunnable(this, command))
                    && activeRunnable == null) {
                scheduleNext();
            }
        }
    }
}
