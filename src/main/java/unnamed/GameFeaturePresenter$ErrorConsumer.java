package unnamed;

import io.reactivex.functions.Consumer;

public final class GameFeaturePresenter$ErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeFeatureListener listener;

    public GameFeaturePresenter$ErrorConsumer(HomeFeatureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        // A null parsed message skips the first showError.
        String message = StringUtils.parseErrorMessage(this.listener, th2, "it");
        if (message != null) {
            this.listener.showError(message);
        }
        GameListView gameListView = this.listener;
        String localizedMessage = th2.getLocalizedMessage();
        OG.a((Object) localizedMessage, "it.localizedMessage");
        // The localized message is shown on every error, whether or not a parsed message was
        // shown.
        gameListView.showError(localizedMessage);
    }
}
