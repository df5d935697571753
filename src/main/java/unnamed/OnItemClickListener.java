package unnamed;

import android.view.View;

import com.fenrelor.core.widget.recycler.BaseViewHolder;

/**
 * Told when a row of a BaseRecyclerAdapter (or one of its views) is clicked.
 */
public interface OnItemClickListener {

    void onItemClick(BaseViewHolder holder, View view, int position);
}
