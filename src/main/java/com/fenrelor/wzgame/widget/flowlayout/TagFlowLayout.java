/*
 * Measuring and layout walk the visible children in the same order and break a line wherever
 * spacing plus the next tag would pass the inner width. onMeasure sums line widths and heights and
 * stops at maxLines, and onLayout places each tag, giving tags past the limit an empty frame. Both
 * passes skip GONE children. setAdapter rebuilds every child from the adapter, and setMaxLines
 * requests a new layout.
 */
package com.fenrelor.wzgame.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.TagAdapter;

/**
 * Lays tags out left to right, wrapping to a new line when a tag does not fit; with a line limit,
 * tags past the last allowed line are not shown. The tags come from a {@link TagAdapter}.
 */
public class TagFlowLayout extends ViewGroup {

    /** 0 for no limit. */
    public int maxLines;
    public TagAdapter adapter;
    public int horizontalSpacing;
    public int verticalSpacing;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 4dp converted to pixels and truncated: density 3 gives 12.
        horizontalSpacing = (int) (4 * density);
        verticalSpacing = (int) (4 * density);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** Replaces every tag with one view per adapter item. */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Old views are removed first, so a second call replaces the tags rather than appending. A
        // null adapter throws at getCount after the views are already gone.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no wrapping: every tag joins the first line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = 0, lineWidth = 0, lineHeight = 0, usedWidth = 0, usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild subtracts this layout's padding, so a tag can be as wide as the whole
            // row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (lines == 0 || (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth)) {
                if (maxLines > 0 && lines == maxLines) break;
                // Adds the finished line's height plus spacing before opening the next line.
                usedHeight += lines == 0 ? 0 : lineHeight + verticalSpacing;
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += horizontalSpacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last open line. With no visible children, lineHeight is 0 and only padding
        // counts.
        usedHeight += lineHeight;
        // resolveSize applies the parent's spec: EXACTLY replaces the measured size, and AT_MOST
        // caps it.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x above paddingLeft means the line already holds a tag, mirroring the lineWidth
            // check in onMeasure.
            if (lines == 0 || (x > getPaddingLeft() && x + w > maxRight)) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
                lines++;
            }
            // lines keeps counting past the limit, so every later tag is collapsed, not only the
            // first.
            if (maxLines > 0 && lines > maxLines) {
                // past the line limit: laid out with no size, so nothing shows
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            // The spacing added after each tag is part of x in the next wrap test.
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
