package unnamed;

/**
 * Presenter contract of the new games list (GameListPresenter); it adds nothing to ModelBinder.
 */
public interface GameListContract extends ModelBinder<GameListCallback> {
}
