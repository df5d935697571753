package unnamed;

/**
 * Presenter contract of My games (AuthPresenter); it adds nothing to ModelBinder.
 */
public interface AuthPresenterContract extends ModelBinder<ResultCallback2> {
}
