package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The default timed scheduler: resumes each continuation after its delay on one daemon thread.
 */
public final class DispatcherDefaults {
    static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "DefaultDelay");
        thread.setDaemon(true);
        return thread;
    });

    public static final TimedScheduler dispatcher = (timeMillis, continuation) ->
            executor.schedule(() -> continuation.resume(KotlinUnit.instance), Math.max(0L, timeMillis), TimeUnit.MILLISECONDS);
}
