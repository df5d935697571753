/*
 * Shared RxJava function constants. SF_ERROR_FILTER maps a StateException to true and rethrows any
 * other error. TRUE_PREDICATE passes a Boolean through as the test result. CANCEL_COMPLETABLE
 * turns any item into a Completable that fails with CancellationException.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CancellationException;

public final class RxFunctions {
    public static final Function<Throwable, Boolean> SF_ERROR_FILTER = new Function<Throwable, Boolean>() {
        @Override
        public Boolean apply(Throwable t) throws Exception {
            if (t instanceof StateException) {
                return true;
            }
            // Other throwables go through ExceptionHelper.wrapOrThrow, so the stream errors
            // instead of receiving false.
            throw ExceptionHelper.wrapOrThrow(t);
        }
    };
    public static final Predicate<Boolean> TRUE_PREDICATE = new Predicate<Boolean>() {
        @Override
        public boolean test(Boolean value) throws Exception {
            // Unboxing a null value throws NullPointerException.
            return value;
        }
    };
    public static final Function<Object, Completable> CANCEL_COMPLETABLE = new Function<Object, Completable>() {
        @Override
        public Completable apply(Object o) throws Exception {
            return Completable.error(new CancellationException());
        }
    };

}
