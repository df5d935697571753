/*
 * Shared RxJava error callback that only prints each received Throwable's stack trace.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer<Throwable> {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
