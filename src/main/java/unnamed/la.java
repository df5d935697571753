package unnamed;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Small helpers that generated and inlined code calls: dagger's component null check, Kotlin's
 * collection size hint and the coroutine exception hand-off.
 */
public final class la {
    private la() {
    }

    /** Returns value, or throws NullPointerException with the message when it is null. */
    public static <T> T c(T value, String errorMessage) {
        if (value == null) {
            throw new NullPointerException(errorMessage);
        }
        return value;
    }

    /** The size of a Collection, else the given default (a capacity hint for copies). */
    public static int a(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** Hands an exception no one caught to the context's CoroutineExceptionHandler, else to the thread's. */
    public static void a(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
