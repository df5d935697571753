package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ResultTask's executors (bolts' BoltsExecutors): a background pool, and immediate, which runs at once on the calling thread. */
public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final ExecutorService background = Executors.newCachedThreadPool();
    public final Executor immediate = Runnable::run;
}
