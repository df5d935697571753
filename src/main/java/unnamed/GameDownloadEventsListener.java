package unnamed;

/**
 * Presenter contract of the game detail screen (GameDownloadPresenter); it adds nothing to ModelBinder.
 */
public interface GameDownloadEventsListener extends ModelBinder<DisposableHolder> {
}
