package unnamed;

/**
 * The task context of tasks that do not block: they run on Dispatchers.Default, nothing is done
 * after each run.
 */
public final class DispatcherHolder implements TaskExecutor {
    public static final DispatcherHolder instance = new DispatcherHolder();

    @Override
    public CoroutineDispatcher getDispatcher() {
        return Dispatchers.Default;
    }

    @Override
    public void afterTask() {
    }
}
