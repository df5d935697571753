package unnamed;

import io.reactivex.functions.Consumer;

public final class GameFeatureErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeFeatureListener listener;

    public GameFeatureErrorConsumer(HomeFeatureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable th) {
        // A null parsed message means parseErrorMessage has already shown its own toast (network
        // error, or no message), so nothing more is shown.
        String message = StringUtils.parseErrorMessage(this.listener, th, "it");
        if (message != null) {
            this.listener.showError(message);
        }
    }
}
