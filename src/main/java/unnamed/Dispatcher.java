package unnamed;

/**
 * Carries out the request for a key and reports to the given listener; DispatchRunnable defers the
 * call onto an executor.
 */
public interface Dispatcher {
    void dispatch(DispatchKey key, FetchStateAware.Listener request);

    /** Identifies what is to be dispatched. */
    interface DispatchKey {
    }
}
