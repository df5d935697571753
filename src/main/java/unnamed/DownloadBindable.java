package unnamed;

/**
 * A list row that shows one download (the downloads page of My games).
 */
public interface DownloadBindable {

    void bindDownloadInfo(DownloadInfo downloadInfo);

    /** The presenter's name for {@link #bindDownloadInfo(DownloadInfo)}. */
    default void bind(DownloadInfo downloadInfo) {
        bindDownloadInfo(downloadInfo);
    }
}
