/*
 * Supplies zero left and right margins for horizontal list dividers, whatever the position or
 * RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.decor.HorizontalDividerItemDecoration;

public class DividerSizeProvider implements HorizontalDividerItemDecoration.MarginProvider {
    /**
     * The builder is neither stored nor read.
     */
    public DividerSizeProvider(HorizontalDividerItemDecoration.Builder builder) {
    }

    @Override
    public int getRightMargin(int i, RecyclerView recyclerView) {
        return 0;
    }

    @Override
    public int getLeftMargin(int i, RecyclerView recyclerView) {
        return 0;
    }
}
