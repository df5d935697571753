package unnamed;

/**
 * Presenter contract of the installed (played) games page: load the played games that are
 * installed, and reload them when a download or install changes.
 */
public interface PlayedGameActions extends ModelBinder<GamePlatformListCallback> {

    void loadPlayedGames();

    void subscribeRefresh();
}
