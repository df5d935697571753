package unnamed;

import com.fenrelor.core.widget.recycler.multitype.SectionMultiTypeAdapter;

/**
 * Posted by the section adapter when its footer is bound, so the load-more callback runs after the
 * bind.
 */
public final class ScrollToFooterTask implements Runnable {

    public final SectionMultiTypeAdapter adapter;

    public ScrollToFooterTask(SectionMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.moreListener != null) {
            adapter.moreListener.onLoadMore();
        }
    }
}
