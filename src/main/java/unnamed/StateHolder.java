/*
 * Immutable holder of one non-null incomplete-job state. It also nests an empty Base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolder {
    /** Base of the switch states (SwitchState). */
    public static class Base {
    }

    public final IncompleteJobState state;

    public StateHolder(IncompleteJobState state) {
        if (state != null) {
            this.state = state;
        } else {
            // A null state is rejected at construction with Kotlin's parameter-null exception.
            Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        }
    }
}
