/*
 * A shared Consumer that drops every Throwable it gets. It serves as the error handler where
 * stream errors must be caught but not acted on.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class RefreshErrorIgnorer<T> implements Consumer<Throwable> {
    public static final RefreshErrorIgnorer INSTANCE;

    static {
        RefreshErrorIgnorer ignorer = new RefreshErrorIgnorer();
        INSTANCE = ignorer;
    }

    // Errors of the refresh stream are ignored
    @Override
    public final void accept(Throwable it1) {
    }
}
