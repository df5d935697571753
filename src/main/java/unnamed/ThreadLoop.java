package unnamed;

/**
 * An event loop bound to one thread (ConcurrentUtils.currentThreadLoop gives the caller's).
 */
public interface ThreadLoop {
    Thread getThread();
}
