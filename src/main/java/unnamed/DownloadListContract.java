package unnamed;

/**
 * Presenter contract of the downloads page (DownloadPresenter); it adds nothing to ModelBinder.
 */
public interface DownloadListContract extends ModelBinder<DownloadListView> {
}
