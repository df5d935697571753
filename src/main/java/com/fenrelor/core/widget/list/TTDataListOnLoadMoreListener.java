package com.fenrelor.core.widget.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动到底部加载更多
 */
public abstract class TTDataListOnLoadMoreListener extends RecyclerView.OnScrollListener {

    //lastVisibleItem
    public int lastVisiblePosition;


    /**
     * Fires onLoadMore only when scrolling settles (the idle state) with the last adapter item
     * visible; a fling that passes the end without stopping does not trigger it.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //滚动停止或者停在最底部的时候，LastVisibileItem== 数组长度

        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1) {

            onLoadMore();
        }
    }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            try {
                // Only linear managers, grids included, update the position; others leave it at
                // its last value, initially 0.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();

                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                }
            } catch (Exception e) {
            }
        }


    public abstract void onLoadMore();
}
