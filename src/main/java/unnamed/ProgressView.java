package unnamed;

/**
 * Adds loading, message and retry hooks to the game list view.
 */
public interface ProgressView extends GameListView {
    void hideLoading();

    void showLoading();

    void showMessage(String message);

    void showRetry();
}
