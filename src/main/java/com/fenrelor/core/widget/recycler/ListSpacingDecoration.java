/*
 * Item decoration that gives each side of an item one of two widths: edgeSpacing by default, or
 * spacing when that side lies on the list's outer border. getItemOffsets reads the orientation and
 * span count from the layout manager and works out the item's span size and span index. It then
 * lets applyOffsets test each side with the four edge checks. With a layout manager other than
 * grid, staggered grid or linear, the span count is -1 and no offsets are set. Orientation swaps
 * the meaning of the checks, so in a horizontal list a row becomes a column.
 */
package com.fenrelor.core.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 means not read yet. Each value is read from the layout manager on the first call and kept
     * after that.
     */
    public int orientation = -1, spanCount = -1;
    public int spacing, edgeSpacing;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The base class's position-based overload zeroes outRect, so the early return below
        // leaves no offset.
        getItemOffsets(outRect, position, parent);

        // just suppose parent is RecyclerView
        if (orientation == -1) {
            // Cached, so a later change of layout manager or orientation is not picked up.
            orientation = getOrientation2(parent);
        }
        if (spanCount == -1) {
            // Read before getSpanIndex2 is called, because that method uses this field for grid
            // and staggered layouts.
            spanCount = getSpanCount2(parent);
        }
        //条目总数
        int itemCount = parent.getLayoutManager().getItemCount();

        int viewPosition = parent.getChildAdapterPosition(view);
        //条目所占份数
        int spanSize = getSpanSize2(parent, viewPosition);
        //此条目对应的索引
        int spanIndex = getSpanIndex2(parent, viewPosition);

        // rare case
        if (spanCount < 1)
            return;

        // set spacing
        applyOffsets(outRect, parent, itemCount, viewPosition, spanSize, spanIndex);
    }

    /**
     * All four sides start at edgeSpacing, then each side found on the border is replaced by
     * spacing. A single-column vertical list gets spacing on the left and right of every item.
     */
    public void applyOffsets(Rect outRect, RecyclerView parent, int itemCount,
                                int viewPosition, int spanSize, int spanIndex) {
        outRect.top = edgeSpacing;
        outRect.bottom = edgeSpacing;
        outRect.left = edgeSpacing;
        outRect.right = edgeSpacing;

        if (isTopEdge(parent, itemCount, viewPosition, spanSize, spanIndex)) {
            outRect.top = spacing;
        }
        if (isLeftEdge(parent, itemCount, viewPosition, spanSize, spanIndex)) {
            outRect.left = spacing;
        }
        if (isRightEdge(parent, itemCount, viewPosition, spanSize, spanIndex)) {
            outRect.right = spacing;
        }
        if (isBottomEdge(parent, itemCount, viewPosition, spanSize, spanIndex)) {
            outRect.bottom = spacing;
        }
    }

    /**
     * 1 for any other LinearLayoutManager. Unknown managers give -1, which getItemOffsets treats
     * as no spacing.
     */
    public int getSpanCount2(RecyclerView parent) {
        int spanCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = 1;
        } else {
            spanCount = -1;
        }
        return spanCount;
    }

    public int getOrientation2(RecyclerView parent) {
        int orientation;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else {
            // Unknown layout managers count as vertical.
            orientation = OrientationHelper.VERTICAL;
        }

        return orientation;
    }

    /**
     * Only a GridLayoutManager can give sizes above 1, through its SpanSizeLookup.
     */
    public int getSpanSize2(RecyclerView parent, int position) {
        int spanSize;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(position);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanSize = 1;
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanSize = 1;
        } else {
            spanSize = -1;
        }

        return spanSize;
    }

    public int getSpanIndex2(RecyclerView parent, int position) {
        int spanIndex;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanIndex = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For staggered grids the index is estimated as position modulo spanCount, not read
            // from the lane the item is really placed in.
            spanIndex = position % spanCount;
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanIndex = 0;
        } else {
            spanIndex = -1;
        }

        return spanIndex;
    }

    /**
     * Vertical: the first item, or an item in the first spanCount positions whose spans, counted
     * from position 0, still fit in one row. Horizontal: the item starts at span 0.
     */
    public boolean isTopEdge(RecyclerView parent, int itemCount, int viewPosition, int spanSize, int spanIndex) {
        boolean isTopEdge;
        if (orientation == OrientationHelper.VERTICAL) {
            isTopEdge = (viewPosition == 0)
                    || isFirstRowSpan(viewPosition < spanCount, parent, viewPosition);
        } else {
            isTopEdge = (spanIndex == 0);
        }
        return isTopEdge;
    }

    public boolean isLeftEdge(RecyclerView parent, int itemCount, int viewPosition, int spanSize, int spanIndex) {
        boolean isLeftEdge;
        //垂直方向
        if (orientation == OrientationHelper.VERTICAL) {
            isLeftEdge = (spanIndex == 0);
        } else {
            isLeftEdge = (viewPosition == 0)
                    || isFirstRowSpan(viewPosition < spanCount, parent, viewPosition);
        }
        return isLeftEdge;
    }

    public boolean isRightEdge(RecyclerView parent, int itemCount, int viewPosition, int spanSize, int spanIndex) {
        boolean isRightEdge;
        if (orientation == OrientationHelper.VERTICAL) {
            // A right edge when the item's spans reach the last span, for example index 1 plus
            // size 2 in a 3-span grid.
            isRightEdge = (spanIndex + spanSize == spanCount);
        } else {
            isRightEdge = isLastRowSpan(viewPosition >= itemCount - spanCount,
                    parent, itemCount, viewPosition, spanIndex);
        }
        return isRightEdge;
    }

    public boolean isBottomEdge(RecyclerView parent, int itemCount, int viewPosition, int spanSize, int spanIndex) {
        boolean isBottomEdge;
        if (orientation == OrientationHelper.VERTICAL) {
            isBottomEdge = isLastRowSpan(viewPosition >= itemCount - spanCount,
                    parent, itemCount, viewPosition, spanIndex);
        } else {
            isBottomEdge = (spanIndex + spanSize == spanCount);
        }
        return isBottomEdge;
    }

    /**
     * With spanCount 3 and span sizes 2, 1, 1, position 1 sums to 3 and is in the first row, while
     * position 2 sums to 4 and is not.
     */
    public boolean isFirstRowSpan(boolean isInFirstRow, RecyclerView parent, int viewPosition) {
        int totalSpanSize = 0;

        if (isInFirstRow) {
            for (int i = viewPosition; i >= 0; i--) {
                totalSpanSize += getSpanSize2(parent, i);
            }
        }

        return isInFirstRow && totalSpanSize <= spanCount;
    }

    /**
     * Sums the span sizes from this item to the end and requires them to fit in the spans left
     * after this item's index. With spanCount 3 and 7 single-span items, position 6 (index 0) sums
     * to 1 and is last. Position 5 (index 2) sums to 2 against 1 and is not.
     */
    public boolean isLastRowSpan(boolean isInLastRow, RecyclerView parent,
                                    int itemCount, int viewPosition, int spanIndex) {
        int totalSpanSize = 0;

        if (isInLastRow) {
            for (int i = viewPosition; i < itemCount; i++) {
                totalSpanSize += getSpanSize2(parent, i);
            }
        }

        return isInLastRow && totalSpanSize <= spanCount - spanIndex;
    }

}
