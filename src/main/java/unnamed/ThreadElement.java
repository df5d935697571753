/*
 * Thread context that stores one non-null Thread and returns it from getThread; a null argument
 * throws at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadElement extends ThreadContext {
    public final Thread thread;

    public ThreadElement(Thread thread) {
        super();
        if (thread == null) {
            Intrinsics.checkParameterIsNotNull(null, "thread");
            throw null;
        }
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
