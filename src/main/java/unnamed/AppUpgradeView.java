package unnamed;

/**
 * Contract of the app upgrade dialog (AppUpgradeDialog), driven by AppUpgradePresenter while the
 * new APK downloads and installs.
 */
public interface AppUpgradeView extends GameListView {

    /** percentDesc is the progress already formatted, e.g. "25.00%". */
    void updateProgress(int progress, String percentDesc);

    /** Switches the dialog from the upgrade text to the progress bar. */
    void showPercentView();

    void showMessage(String msg);

    void performConfirm();

    void closeDialog();

    /** The download is being installed. */
    void onInstalling();

    /** Installation finished. */
    void onCompleted();

    /** The download is running or was cancelled: the dialog shows its current state. */
    void refreshState();

    /** The presenter's name for {@link #updateProgress(int, String)}. */
    default void showProgress(int progress, String percentDesc) {
        updateProgress(progress, percentDesc);
    }
}
