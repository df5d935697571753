package unnamed;

/**
 * Presenter contract of game search (GameCardPresenter2); it adds nothing to ModelBinder.
 */
public interface GameCardContract extends ModelBinder<GameCardView> {
}
