package unnamed;

/**
 * Presenter contract of the game detail screen (GameDownloadPresenter).
 */
public interface GameDownloadEventsListener extends ModelBinder<DisposableHolder> {

    /** Downloads the game from the picked platform. */
    void download(com.fenrelor.wzgame.client.model.GamePlatformInfo info);
}
