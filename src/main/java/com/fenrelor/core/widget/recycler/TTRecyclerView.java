package com.fenrelor.core.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView. It can have an empty view, shown instead of the list while the adapter
 * has no rows.
 */
public class TTRecyclerView extends RecyclerView {

    public View emptyView;

    /** Re-checks the empty state on every change the adapter notifies. */
    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public TTRecyclerView(Context context) {
        super(context);
    }

    public TTRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /** With an empty view set: it shows and the list hides while there are no rows, and back. */
    public void updateEmptyView() {
        if (emptyView == null) return;
        Adapter adapter = getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
