/*
 * Error handler that turns a throwable into text through StringUtils.errorMessage and shows it on
 * the game list view. Nothing is shown when that text is null.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer<T> implements Consumer<Throwable> {
    public final GameListView view;

    @Override
    public final void accept(Throwable it) {
        String log = StringUtils.errorMessage(view, it, "it");
        if (log != null) {
            view.showError(log);
        }

    }

    public ErrorMessageConsumer(GameListView view) {
       this.view = view;
    }
}
