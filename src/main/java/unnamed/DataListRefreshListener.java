/*
 * Forwards a swipe-to-refresh gesture to the list view's refreshListener. The field is read at
 * refresh time, and if it is null the gesture is ignored.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

public class DataListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TTDataListView listView;

    public DataListRefreshListener(TTDataListView view) {
        this.listView = view;
    }

    @Override
    public void onRefresh() {
        OnRefreshListener refreshListener = listView.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
