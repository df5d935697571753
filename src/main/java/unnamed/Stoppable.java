package unnamed;

/**
 * Game list view that can also be told to release what it holds.
 */
public interface Stoppable extends GameListView {
    public void release();

    /** The feedback screen (FeedbackFragment) hides its loading dialog here. */
    void dismissLoading();

    @Override
    default void hideLoading() {
        dismissLoading();
    }
}
