package unnamed;

/**
 * Adds loading, message and retry hooks to the game list view.
 */
public interface ProgressView extends GameListView {
    /** The register screen shows no loading to hide. */
    @Override
    default void hideLoading() {
    }

    void showLoading();

    void showMessage(String message);

    void showRetry();

    /** The verify code was sent (register screen: the get-code button counts down). */
    void hideLoading4();

    void showNonCancelableLoading(String message);
}
