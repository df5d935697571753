package unnamed;

/**
 * A context element that sets up thread-local state while a coroutine runs in a thread
 * (kotlinx-coroutines' ThreadContextElement): updateThreadContext installs it and returns the
 * previous state, which restoreThreadContext puts back.
 */
public interface ThreadContextElement<S> extends CoroutineContext2.Element {
    S updateThreadContext(CoroutineContext2 context);

    void restoreThreadContext(CoroutineContext2 context, S oldState);
}
