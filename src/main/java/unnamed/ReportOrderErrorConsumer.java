/*
 * Error handler for the order-appeal request: it turns the throwable into a message through
 * StringUtils and shows it on the view, and does nothing when no message comes back.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ReportOrderErrorConsumer<T> implements Consumer<Throwable> {
    public final PkgRefreshView view;

    public ReportOrderErrorConsumer(PkgRefreshView view) {
        this.view = view;
    }

    @Override
    public final void accept(Throwable it) {
        String message = StringUtils.getErrorMessage(this.view, it, "it");
        if (message != null) {
            this.view.showError(message);
        }

    }
}
