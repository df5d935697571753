package unnamed;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Subscribes to download-service requests (Kotlin's subscribeBy as the compiler inlined it).
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    /** Subscribes: a value goes to onSuccess, an error to onError. */
    public static Disposable subscribe(final Function1 onError, Maybe maybe, Consumer onSuccess) {
        return maybe.subscribe(onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError.invoke(throwable);
            }
        });
    }

    /** A Maybe that fails with a RuntimeException of that message; expression names it for the reader. */
    public static Maybe maybeError(String message, String expression) {
        Maybe maybe = Maybe.error(new RuntimeException(message));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maybe, expression);
        return maybe;
    }
}
