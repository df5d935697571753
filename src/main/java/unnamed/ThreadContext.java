package unnamed;

/**
 * Base of the thread-bound event loops: the thread they run on.
 */
public abstract class ThreadContext implements ThreadLoop {
    @Override
    public abstract Thread getThread();
}
