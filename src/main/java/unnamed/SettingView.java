package unnamed;

/**
 * Contract of the settings screen (SettingFragment), driven by SettingPresenter.
 */
public interface SettingView extends GameListView {

    void showCacheSize(String size);

    void onCacheCleared();

    void onLogoutSuccess();

    /** The session ended elsewhere (logout event): the screen closes. */
    void onSessionClosed();

    void showNonCancelableLoading(String message);

    /** The presenter's name for {@link #onSessionClosed()}. */
    default void onLoginStateChanged() {
        onSessionClosed();
    }
}
