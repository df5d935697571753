/*
 * Request policy that never retries and is not sticky, but is cacheable. A null cause goes to the
 * Kotlin check and throws. The constructor passes true to BaseRequest and then attaches the given
 * job.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class SilentRequest extends BaseRequest implements RequestPolicy {

    @Override
    public boolean isRetryable(Throwable cause) {
        if (cause != null) {
            return false;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "cause");
            throw null;
        }
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    public SilentRequest(Job job) {
        super(true);
        setJob(job);
    }
}
