package unnamed;

import android.view.View;

import com.fenrelor.core.widget.recycler.multitype.SectionMultiTypeAdapter;

/**
 * A click on the section adapter's footer starts loading again unless a load is running or there
 * is no more data.
 */
public final class SectionClickListener implements View.OnClickListener {

    public final SectionMultiTypeAdapter adapter;

    public SectionClickListener(SectionMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FooterState state = adapter.footerState;
        if (state.status == 2 || state.status == 4 || adapter.moreListener == null) {
            return;
        }
        state.status = 2;
        adapter.loadMoreTriggered = true;
        adapter.notifyItemChanged(adapter.getFooterPosition());
        adapter.moreListener.onLoadMore();
    }
}
