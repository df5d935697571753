package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives {@link HorizontalScrollDecorator} the list it decorates and whether the list can scroll
 * any further horizontally.
 */
public final class RecyclerViewDecorAdapter {
    public final RecyclerView recyclerView;

    public RecyclerViewDecorAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getView() {
        return recyclerView;
    }

    /** The list shows its first item from the left edge and cannot scroll back any more. */
    public boolean isInAbsoluteStart() {
        return !recyclerView.canScrollHorizontally(-1);
    }

    /** The list shows its last item to the right edge and cannot scroll on any more. */
    public boolean isInAbsoluteEnd() {
        return !recyclerView.canScrollHorizontally(1);
    }
}
