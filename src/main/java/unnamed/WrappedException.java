/*
 * Runtime exception that needs both a message and a cause. The checks run after super, so a null
 * still reaches the Kotlin check and throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
        if (message == null) {
            Intrinsics.checkParameterIsNotNull(null, "message");
            throw null;
        } else if (cause == null) {
            Intrinsics.checkParameterIsNotNull(null, "cause");
            throw null;
        }
    }
}
