/*
 * Wraps a fixed CoroutineContext as a CoroutineScope, so code that needs a scope can be handed an
 * existing context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds a non-null context, which getCoroutineContext returns unchanged.
 */
public final class ContextHolder implements CoroutineScope {
    public final CoroutineContext context;

    public ContextHolder(CoroutineContext context) {
        if (context != null) {
            this.context = context;
        } else {
            // Null is rejected with Kotlin's parameter-null exception naming context, so the throw
            // after it is never reached.
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
