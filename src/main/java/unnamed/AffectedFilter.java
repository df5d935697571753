/*
 * Guards a job step by state: apply throws on a null argument, then returns a condition-false
 * sentinel unless the owner's state matches the expected object, and null otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AffectedFilter extends Job2.JobFunction {
    public final JobState owner;

    public final Object expected;

    public AffectedFilter(Job2 job2, Job2 job22, JobState jobState, Object obj) {
        super(job22);
        this.owner = jobState;
        this.expected = obj;
    }

    @Override
    public Object apply(Object obj) {
        Job2 job2 = (Job2) obj;
        if (job2 == null) {
            Intrinsics.checkParameterIsNotNull(null, "affected");
            throw null;
        }
        // Compared by reference with ==, not with equals.
        if (!(this.owner.currentState() == this.expected)) {
            return Sentinel.conditionFalse();
        }
        return null;
    }
}
