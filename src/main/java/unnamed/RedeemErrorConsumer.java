/*
 * Failure handler for a redeem-code request: it closes the progress dialog, then shows the error's
 * localized message if there is one.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemErrorConsumer<T> implements Consumer<Throwable> {
    public final GPkgView view;

    @Override
    public final void accept(Throwable it) {
        // The dialog is dismissed first, so it closes even when no message is shown.
        view.dismissProgressDialog();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        String localizedMessage = it.getLocalizedMessage();
        if (localizedMessage != null) {
            view.showError(localizedMessage);
        }
    }

    public RedeemErrorConsumer(GPkgView view) {
        this.view = view;
    }
}
