/*
 * Attaches exception to cause as a suppressed exception through Throwable.addSuppressed, after
 * rejecting null for either argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionStrategy extends PlatformImplementations {
    @Override
    public void a(Throwable cause, Throwable exception) {
        if (cause == null) {
            Intrinsics.checkNotNullParameter(null, "cause");
            throw null;
        } else if (exception == null) {
            Intrinsics.checkNotNullParameter(null, "exception");
            throw null;
        }
        // addSuppressed throws IllegalArgumentException if exception is the same object as cause.
        cause.addSuppressed(exception);
    }
}
