/*
 * Item decoration for a grid of spanCount columns that spaces items evenly by splitting spacing
 * between neighbouring columns. The column is position modulo spanCount, which assumes every item
 * fills one span.
 */
package com.fenrelor.core.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 给GridLayoutManager添加间隔
 * 第一个参数int spanCount 列数
 * 第二个参数int spacing 间隔值
 * 第三个参数boolean includeEdge 是否为边界设置间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //布局列数
    public int spanCount;
    //条目间距
    public int spacing;
    //是否包含边界
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super();
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30. The outer edges get the full spacing and each column takes 40 in
            // total, which keeps the column widths equal.
            outRect.left = spacing - column * spacing / spanCount;

            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // Only the first row gets top spacing, while every row gets bottom spacing, so the gap
            // between rows equals spacing.
            outRect.bottom = spacing;
        } else {
            // The same values give 0/20, 10/10 and 20/0: no outer space, 20 per column, and
            // neighbouring sides add up to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Rows after the first get top spacing, so the first row sits on the top edge.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

}
