package unnamed;

public interface RetryView extends GameListView {
    void onRetry();
}
