/*
 * Error handler for a PlayedGameSelectPresenter subscription that shows the throwable's localized
 * message on the presenter's current view.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorConsumer<T> implements Consumer<Throwable> {
    public final PlayedGameSelectPresenter presenter;

    @Override
    public final  void accept(Throwable it) {
        // This is a Kotlin null check, so a null throwable throws here before any message is read.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        String localizedMessage = it.getLocalizedMessage();
        // Nothing is shown when the message is null or when no view is attached.
        if (localizedMessage != null) {
            GameListView itemViewAction = presenter.view;
            if (itemViewAction != null) {
                itemViewAction.showError(localizedMessage);
            }
        }
    }

    public DownloadErrorConsumer(PlayedGameSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
