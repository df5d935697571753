/*
 * Holds two shared marker symbols, a timeout conversion to nanoseconds and a helper that wraps the
 * current thread as a ThreadLoop.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConcurrentUtils {

    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");

    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    /**
     * Zero or negative input gives 0. Any value at or above Long.MAX_VALUE / 1,000,000 saturates
     * to Long.MAX_VALUE instead of overflowing. For example, 1500 gives 1,500,000,000.
     */
    public static final long millisToNanos(long millis) {
        return millis > 0L ? (millis >= 9223372036854L ? Long.MAX_VALUE : millis * 1000000L) : 0L;
    }

    public static final ThreadLoop currentThreadLoop() {
        ThreadLoop loop;

        Thread thread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
        loop = new ThreadElement(thread);
        return loop;
    }
}
