/*
 * Extends the multi-type adapter with one footer row after the data, and binding that row starts a
 * load-more request. Item count, view type and bind all consult getFooterCount, which decides from
 * the listener, the two enable flags, the footer state and whether there is any data. Binding the
 * footer while its status is 1 moves it to 2. At most once until enableLoadMore or updateItems
 * clears footerShown, it then posts a LoadMoreRunnable or calls the listener. Callers reopen the
 * footer with enableLoadMore, resetFooter or updateItems.
 */
package com.fenrelor.core.widget.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.core.widget.recycler.multitype.MultiTypeAdapter;

import java.util.Collection;
import java.util.List;

import unnamed.DefaultFooterState;
import unnamed.FooterClickListener;
import unnamed.FooterState;
import unnamed.LoadMoreRunnable;
import unnamed.ViewHolderDelegate;

/**
 * 在RecyclerView尾部添加footer.
 *
 */
public final class TTMoreMultiTypeAdapter extends MultiTypeAdapter {

    /**
     * View type for the footer row; getItemViewType returns it for every position past the data
     * list.
     */
    public static final int FOOTER_VIEW_TYPE = 1024;

    /** 是否启用加载更多 */
    public boolean loadMoreEnabled;

    /** 是否启用 footer 显示 */
    public boolean footerEnabled;

    /** 是否已触发加载更多 */
    public boolean footerShown;

    /**
     * While this is null getFooterCount is 0, so no footer is shown and binding never starts a
     * load.
     */
    public LoadMoreListener loadMoreListener;
    public final RecyclerView recyclerView;
    /**
     * Its status field is the load state shared by bind, resetFooter, enableLoadMore and
     * updateItems.
     */
    public FooterState footerState;

    public TTMoreMultiTypeAdapter(List<?> items, RecyclerView recyclerView, FooterState footerState) {
        super(items);
        this.recyclerView = recyclerView;
        // A DefaultFooterState is used unless a non-null state is passed in.
        this.footerState = new DefaultFooterState();
        if (footerState != null) {
            this.footerState = footerState;
        }
    }

    public static final FooterState getFooterState(TTMoreMultiTypeAdapter adapter) {
        return adapter.footerState;
    }

    public static final LoadMoreListener getLoadMoreListener(TTMoreMultiTypeAdapter adapter) {
        return adapter.loadMoreListener;
    }

    /**
     * Returns 1 only when a listener is set, the footer is enabled and there is at least one item,
     * and also loading is enabled or the state does not hide itself when disabled. Every other
     * case gives 0.
     */
    public final int getFooterCount() {
        if (loadMoreListener != null && footerEnabled) {
            if (!loadMoreEnabled && footerState.hideWhenDisabled()) {
                return 0;
            }
            Collection<?> data = getItems();
            return data == null || data.isEmpty() ? 0 : 1;
        }
        return 0;
    }

    public final int getFooterPosition() {
        // With 10 items and a footer this is 10, the row after the last item. With no footer it is
        // 9, the last item itself.
        return getItems().size() - 1 + getFooterCount();
    }

    /**
     * 回调监听.
     */
    public interface LoadMoreListener {
        /**
         * 触发加载更多事件回调.
         */
        void onLoadMore();
    }

    @Override
    public void updateItems(List<?> updateData) {
        // New data reopens loading only when a listener exists. Both flags are turned on,
        // footerShown is cleared and status goes back to 1, so the next footer bind can trigger
        // again.
        setItems(updateData);
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            footerEnabled = true;
            footerShown = false;
            footerState.status = 1;
        }
        notifyDataSetChanged();
    }

    /**
     * 开启加载更多.
     */
    public final void enableLoadMore() {
        // getFooterCount is read before loadMoreEnabled is set, so a footer hidden because loading
        // was disabled is not refreshed here. footerShown is cleared so the next bind of the
        // footer requests more again.
        footerState.status = 1;
        if (getFooterCount() != 0) {
            notifyItemChanged(getFooterPosition());
        }

        footerShown = false;
        loadMoreEnabled = true;
    }

    /**
     * 重置footer .
     */
    public final void resetFooter() {
        // 2: 加载中
        if (footerState.status == 2) {
            return;
        }
        // Setting status back to 1 and rebinding the footer shows the idle footer. Because a bind
        // at status 1 only triggers while footerShown is false, this alone does not request
        // another load.
        footerState.status = 1;
        notifyItemChanged(getFooterPosition());
    }

    @Override
    public int getItemCount() {
        if (getItems() == null) {
            return 0;
        }
        int count = getItems().size();
        // getFooterCount already returns 0 when footerEnabled is off or the list is empty, so the
        // result is items.size() plus 0 or 1.
        if (count > 0 && footerEnabled) {
            // 启用 footer 并有数据
            count += getFooterCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the data use the delegates' view type, with 0 for a null item.
        if (position < getItems().size()) {
            Object data = items.get(position);
            return data != null ? getViewTypeOf(data) : 0;
        }
        return FOOTER_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(BViewHolder holder, int position, List<Object> payloads) {
        // 1: 正常, 2: 加载中
        if (getFooterCount() != 0 && position >= getItems().size() && footerState.status == 1) {
            footerState.status = 2;
            if (!footerShown) {
                footerShown = true;
                if (recyclerView != null) {
                    // Posting runs the load request after the current bind pass instead of inside
                    // it. Without a RecyclerView the listener is called at once, during the bind.
                    recyclerView.post(new LoadMoreRunnable(this));
                } else {
                    loadMoreListener.onLoadMore();
                }
            }
        }

        // The footer is chosen by view type, so footerState draws it even when the trigger above
        // was skipped.
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            footerState.bind(holder);
        } else {
            Object item = items.get(position);
            // The delegate is picked by the holder's own view type; with no delegate for it the
            // row is left unbound.
            ViewHolderDelegate delegate = delegatesManager.getDelegate(holder.getItemViewType());
            if (delegate != null) {
                delegate.bindViewHolder(holder, item);
            }
        }
    }

    @Override
    public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BViewHolder viewHolder;
        if (viewType == FOOTER_VIEW_TYPE) {
            viewHolder = new BViewHolder(LayoutInflater.from(parent.getContext()).inflate(footerState.getLayoutId(), parent, false));
            // Each footer holder gets a click listener built on this adapter.
            viewHolder.itemView.setOnClickListener(new FooterClickListener(this));
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            viewHolder = delegatesManager.getDelegate(viewType).createViewHolder(inflater, parent);
        }
        return viewHolder;
    }
}
