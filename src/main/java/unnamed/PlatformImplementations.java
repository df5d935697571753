package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

/**
 * Platform-dependent helpers (Kotlin's PlatformImplementations under its shrunk name). This base
 * version reaches Throwable.addSuppressed through reflection, for platforms that may lack it.
 */
public class PlatformImplementations {
    /** Adds exception to the suppressed exceptions of cause, when the platform supports it. */
    public void a(Throwable cause, Throwable exception) {
        if (cause == null) {
            Intrinsics.checkNotNullParameter(null, "cause");
            throw null;
        } else if (exception == null) {
            Intrinsics.checkNotNullParameter(null, "exception");
            throw null;
        }
        try {
            Method addSuppressed = Throwable.class.getMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
            // The platform has no suppressed exceptions.
        }
    }
}
