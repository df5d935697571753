/*
 * Error handler for a GPkgView subscription: it gets a message for the throwable through
 * StringUtils.messageOf and shows it on the view.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer<Throwable> {
    public final GPkgView view;

    @Override
    public final void accept(Throwable it) {
        String localizedMessage = StringUtils.messageOf(view, it, "it");
        // Nothing is shown when no message is produced.
        if (localizedMessage != null) {
            GPkgView it2 = view;
            it2.showError(localizedMessage);
        }
    }

    public ErrorToastConsumer(GPkgView view) {
        this.view = view;
    }
}
