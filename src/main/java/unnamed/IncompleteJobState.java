package unnamed;

/**
 * A job state that is not final yet (kotlinx-coroutines' Incomplete under another shrunk name):
 * a() tells whether the job is active, b() gives its list of handlers or null.
 */
public interface IncompleteJobState {
    boolean a();

    HandlerList b();
}
