package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ResultTask's executors (bolts' BoltsExecutors): b runs in the background, c runs at once on the calling thread. */
public final class s {
    public static final s a = new s();

    public final ExecutorService b = Executors.newCachedThreadPool();
    public final Executor c = Runnable::run;
}
