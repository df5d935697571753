/*
 * View contract for a refreshable list: it takes a refresh listener, an adapter and item
 * decorations, can be reset or told that a refresh has finished, and exposes its TTRecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.TTRecyclerView;

public interface RefreshableListView {

    void setOnRefreshDataListener(OnRefreshListener listener);

    void setListAdapter(RecyclerView.Adapter adapter);

    void addItemDecoration(RecyclerView.ItemDecoration itemDecoration);

    void reset();

    void setRefreshFinish();

    TTRecyclerView getRecyclerView();
}
