package unnamed;

public interface RetryView extends GameListView {
    default void onRetry() {
        refreshData();
    }

    /** The download platform dialog (GameDownloadSelectDialogFragment) rebuilds its list here. */
    void refreshData();
}
