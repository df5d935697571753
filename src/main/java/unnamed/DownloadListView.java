package unnamed;

import java.util.List;

/**
 * Contract of the downloads page of My games (GameDownloadingFragment), driven by DownloadPresenter.
 */
public interface DownloadListView extends GameListView {

    void onDownloadsLoaded(List<DownloadInfo> list);

    /** The presenter's name for {@link #onDownloadsLoaded(List)}. */
    default void showDownloadList(List<DownloadInfo> list) {
        onDownloadsLoaded(list);
    }
}
