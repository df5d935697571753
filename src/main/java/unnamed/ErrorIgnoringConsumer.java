/*
 * Shared, stateless error consumer that discards any Throwable it receives.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
