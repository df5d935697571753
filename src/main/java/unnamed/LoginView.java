package unnamed;

/**
 * Contract of the login screen (LoginActivity), driven by LoginAccountPresenter.
 */
public interface LoginView extends GameListView {

    void onLoginSuccess();

    /** The account belongs to another channel: the screen opens the refused-login page. */
    void onLoginRefused();

    void dismissLoading();

    /** The presenter's name for {@link #onLoginRefused()}. */
    default void onLoginFailed() {
        onLoginRefused();
    }

    /** The login screen hides its loading dialog in {@link #dismissLoading()}. */
    @Override
    default void hideLoading() {
        dismissLoading();
    }
}
