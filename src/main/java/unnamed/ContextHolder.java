package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a non-null context, which d returns unchanged.
 */
public final class ContextHolder implements _H {
    public final iG context;

    public ContextHolder(iG context) {
        if (context != null) {
            this.context = context;
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
    public iG d() {
        return this.context;
    }
}
