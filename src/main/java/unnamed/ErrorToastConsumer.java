/*
 * Error handler for the order record view: it always hides the progress indicator first, then
 * shows the throwable's localized message if there is one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer<Throwable> {
    public final OrderRecordOthersView view;

    @Override
    public final void accept(Throwable it) {
        view.hideProgress();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        String log = it.getLocalizedMessage();
        if (log != null) {
            view.showError(log);
        }

    }

    public ErrorToastConsumer(OrderRecordOthersView view) {
        this.view = view;
    }
}
