package unnamed;

/**
 * The context a task runs in: the dispatcher that runs it and what is done after each run.
 */
public interface TaskExecutor {
    CoroutineDispatcher getDispatcher();

    void afterTask();
}
