/*
 * Works out, for each row of a vertical list that gets a divider, a rectangle just below the row
 * and a bottom offset of the same height. The base class decides which rows get a divider. It
 * calls getDividerBound while drawing and setItemOffsets while measuring rows. Both read their
 * height from dividerSize, so the gap reserved between rows and the divider drawn in it always
 * match. Horizontal insets come from whatever margin provider the builder holds when build is
 * called.
 */
package com.fenrelor.core.widget.recycler.decor;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.decor.interf.FlexibleDividerDecoration;

import unnamed.DividerSizeProvider;

/**
 * Divider under each row of a vertical list, as tall as its drawable, inset by the margins the
 * margin provider gives (none by default).
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /** Left and right insets of the divider after a row. */
    public interface MarginProvider {
        int getLeftMargin(int position, RecyclerView parent);

        int getRightMargin(int position, RecyclerView parent);
    }

    public final MarginProvider marginProvider;

    public HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    /**
     * The drawable's intrinsic height gives the divider height. A null drawable or a negative
     * height (a drawable with no intrinsic size reports -1) gives 0, so no space is reserved.
     */
    public int dividerSize(int position, RecyclerView parent) {
        Drawable drawable = getDrawable(position, parent);
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
    }

    @Override
    public Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect bounds = new Rect();
        // The left edge is the list's left padding plus the row's left margin; for example,
        // padding 16 and margin 8 put it at x = 24.
        bounds.left = parent.getPaddingLeft() + marginProvider.getLeftMargin(position, parent);
        // The right edge is measured in from the list's full width the same way, by the right
        // padding and then the right margin.
        bounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.getRightMargin(position, parent);
        // The top sits just below the row's bottom margin. Adding the row's current translation
        // keeps the divider moving with the row while it is shifted.
        bounds.top = child.getBottom() + params.bottomMargin + (int) ViewCompat.getTranslationY(child);
        bounds.bottom = bounds.top + dividerSize(position, parent);
        return bounds;
    }

    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only the bottom is offset, by the height the divider is drawn with, so each row is
        // pushed down just enough to fit it.
        outRect.set(0, 0, 0, dividerSize(position, parent));
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * This is the provider used when neither margin nor marginProvider is called.
         */
        public MarginProvider marginProvider = new DividerSizeProvider(this);

        public Builder(android.content.Context context) {
            super(context);
        }

        /** The same left and right inset for every row, in pixels. */
        public Builder margin(final int left, final int right) {
            // Each call replaces the provider, so whichever of margin and marginProvider is called
            // last wins.
            marginProvider = new MarginProvider() {
                @Override
                public int getLeftMargin(int position, RecyclerView parent) {
                    return left;
                }

                @Override
                public int getRightMargin(int position, RecyclerView parent) {
                    return right;
                }
            };
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        /**
         * The decoration copies the provider reference when it is built, so builder calls made
         * after build do not affect it.
         */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
