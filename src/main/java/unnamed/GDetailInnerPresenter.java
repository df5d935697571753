package unnamed;

/**
 * Presenter of the game detail intro tab (GDetailInnerFragment). It loads nothing itself: the tab
 * subscribes to GameDetailEvent and gets the detail the detail screen loaded.
 */
public final class GDetailInnerPresenter extends BasePresenter<GameDetailCallback> implements FeatureListContract {
    public final RequestManager requestManager;

    public GDetailInnerPresenter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }
}
