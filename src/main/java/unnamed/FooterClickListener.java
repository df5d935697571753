package unnamed;

import android.view.View;

import com.fenrelor.core.widget.list.TTMoreMultiTypeAdapter;

/**
 * A click on the footer starts loading again unless a load is running or there is no more data.
 */
public final class FooterClickListener implements View.OnClickListener {

    public final TTMoreMultiTypeAdapter adapter;

    public FooterClickListener(TTMoreMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FooterState state = TTMoreMultiTypeAdapter.getFooterState(adapter);
        TTMoreMultiTypeAdapter.LoadMoreListener listener = TTMoreMultiTypeAdapter.getLoadMoreListener(adapter);
        if (state.status == 2 || state.status == 4 || listener == null) {
            return;
        }
        state.status = 2;
        adapter.footerShown = true;
        adapter.notifyItemChanged(adapter.getFooterPosition());
        listener.onLoadMore();
    }
}
