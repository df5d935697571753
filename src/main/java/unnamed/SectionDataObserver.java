/*
 * Listens to the section adapter's change notifications and, for every kind of change, calls the
 * adapter's markCountDirty so the cached row count is not reused.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.multitype.SectionMultiTypeAdapter;

/**
 * Marks the section adapter's cached row count stale on every change notified through it.
 */
public final class SectionDataObserver extends RecyclerView.AdapterDataObserver {

    public final SectionMultiTypeAdapter adapter;

    public SectionDataObserver(SectionMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // No callback checks whether the row count really changed, so even an in-place change or a
        // move marks it dirty.
        adapter.markCountDirty();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.markCountDirty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.markCountDirty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.markCountDirty();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.markCountDirty();
    }
}
