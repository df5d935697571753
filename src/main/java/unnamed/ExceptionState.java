/*
 * Wraps a non-null Throwable together with a handled flag. The flag is stored as an int so it can
 * be flipped atomically, and markHandled lets exactly one caller move it from unhandled to
 * handled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public class ExceptionState {

    public volatile int _handled;
    public final Throwable cause;

    public ExceptionState(Throwable cause, boolean handled) {
        super();
        if (cause == null) {
            Intrinsics.checkParameterIsNotNull(null, "cause");
            throw null;
        }
        this.cause = cause;
        // Stored as 1 or 0 because AtomicIntegerFieldUpdater only works on volatile int fields.
        this._handled = handled ? 1 : 0;
    }

    // Bit 2 of defaultsMask makes handled default to false
    public ExceptionState(Throwable cause, boolean handled, int defaultsMask) {
        // Only bit 2 is tested: a mask of 3 also forces false, while a mask of 1 keeps the passed
        // value.
        if ((defaultsMask & 2) != 0) {
            handled = false;
        }

        if (cause == null) {
            Intrinsics.checkParameterIsNotNull(null, "cause");
            throw null;
        } else {
            this.cause = cause;
            this._handled = handled ? 1 : 0;
        }
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder().append(ObjectNames.nameOf(this)).append('['), this.cause, "]");
    }

    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionState.class, "_handled");

    /**
     * Returns true only for the one call that changes 0 to 1; later calls, or any call on a state
     * constructed as handled, return false.
     */
    public final boolean markHandled() {
        return HANDLED_UPDATER.compareAndSet(this, 0, 1);
    }
}
