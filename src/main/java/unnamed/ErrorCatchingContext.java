/*
 * Coroutine base that claims every exception it receives. It sends the exception to
 * ViewUtils.handleCoroutineException along with its context and reports it as handled. The parent
 * context must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ErrorCatchingContext extends BaseCoroutine<KotlinUnit> {

    public ErrorCatchingContext(CoroutineContext2 parentContext, boolean active) {
        super(parentContext, active);

        // A null parent makes the Kotlin intrinsic throw, naming "parentContext"; the super call
        // has already run by then.
        if (parentContext == null) {

            Intrinsics.checkParameterIsNotNull(null, "parentContext");
            throw null;
        }
    }

    @Override
    public boolean handleException(Throwable exception) {

        if (exception == null) {

            Intrinsics.checkParameterIsNotNull(null, "exception");
            throw null;
        }

        ViewUtils.handleCoroutineException(context, exception);
        // Returning true marks the exception as handled, so it goes no further.
        return true;
    }
}
