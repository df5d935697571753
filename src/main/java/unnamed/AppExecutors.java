/*
 * Holds one shared instance with a main-thread executor, and builds new thread pools sized from
 * the processor count. Each call to newThreadPool returns a separate pool whose idle threads all
 * time out.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Global executor pools for the whole application.
 */
public final class AppExecutors {

    /**
     * Single shared instance; its mainThreadExecutor is created once when the class loads.
     */
    public static final AppExecutors instance = new AppExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, core size is 5 and maximum size is 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static ExecutorService newThreadPool() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );

        int sdkInt = Build.VERSION.SDK_INT;
        // Core threads also stop after 1 second idle, so an unused pool keeps no threads.
        pool.allowCoreThreadTimeOut(true);

        return pool;
    }

    // Posts every task to the main thread
    private static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // A new Handler on the main looper per call; tasks run on the main thread in posting
            // order.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
