package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides on which thread or threads coroutines run (the app's copy of kotlinx-coroutines'
 * CoroutineDispatcher).
 */
public abstract class CoroutineDispatcher {

    /** Whether dispatch must be used; false lets the coroutine resume in the current thread. */
    public boolean isDispatchNeeded(CoroutineContext2 context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return true;
    }

    /** Runs block in the given context, usually on another thread. */
    public abstract void dispatch(CoroutineContext2 context, Runnable block);

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
