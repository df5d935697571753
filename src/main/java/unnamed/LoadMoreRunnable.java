package unnamed;

import com.fenrelor.core.widget.list.TTMoreMultiTypeAdapter;

/**
 * Posted by the adapter when its footer is bound, so the load-more callback runs after the bind.
 */
public final class LoadMoreRunnable implements Runnable {

    public final TTMoreMultiTypeAdapter adapter;

    public LoadMoreRunnable(TTMoreMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        TTMoreMultiTypeAdapter.LoadMoreListener listener = TTMoreMultiTypeAdapter.getLoadMoreListener(adapter);
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
