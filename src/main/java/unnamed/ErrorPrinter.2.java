/*
 * A stateless Consumer that prints each received Throwable's stack trace, shared through INSTANCE.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();
}
