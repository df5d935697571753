/*
 * Presenter for a GameListView that adds nothing to BasePresenter.
 */
package unnamed;

public final class DefaultPresenter extends BasePresenter<GameListView> {
}
