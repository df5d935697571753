/*
 * Any attempt to schedule work on this dispatcher fails, because isDispatchNeeded and dispatch
 * both throw the exception that missing builds, with the stored cause chained. getImmediate and
 * toString still work, so the object can be passed around and printed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The Main dispatcher when none could be loaded: every use throws, naming the cause and the hint.
 */
public final class FailedDispatcher extends MainCoroutineDispatcher {
    public final Throwable cause;
    public final String errorHint;

    public FailedDispatcher(Throwable cause, String errorHint) {
        this.cause = cause;
        this.errorHint = errorHint;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // Returning itself makes Main.immediate fail in the same way once it is used.
        return this;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        throw missing();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        throw missing();
    }

    private IllegalStateException missing() {
        String message = "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher"
                + (errorHint != null ? ", " + errorHint : "");
        return new IllegalStateException(message, cause);
    }

    @Override
    public String toString() {
        return "Main[missing" + (cause != null ? ", cause=" + cause : "") + ']';
    }
}
