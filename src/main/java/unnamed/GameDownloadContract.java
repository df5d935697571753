package unnamed;

/**
 * Presenter contract of the download platform dialog (GameDownloadPresenter3); it adds nothing to ModelBinder.
 */
public interface GameDownloadContract extends ModelBinder<RetryView> {
}
