/*
 * Wraps a non-null Job2 reference and renders it as Removed[ followed by the reference and a
 * closing bracket.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RemovedRef {

    public final Job2 ref;

    @Override
    public String toString() {
        return StringUtils.appendWithSuffix(StringUtils.builder("Removed["), this.ref, ']');
    }

    public RemovedRef(Job2 ref) {
        if (ref == null) {
            Intrinsics.checkNotNullParameter(null, "ref");
            throw null;
        }
        this.ref = ref;
    }

}
