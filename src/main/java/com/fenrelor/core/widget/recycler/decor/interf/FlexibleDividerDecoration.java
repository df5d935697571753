/*
 * Holds the logic shared by list divider decorations. It decides for each row whether a divider
 * appears, reserves room through getItemOffsets and paints in onDraw, while subclasses supply the
 * geometry. Both getItemOffsets and onDraw consult isHidden first, so a hidden row gets neither
 * room nor a drawing. The drawable source, the visibility rule and the last-row flag are fixed at
 * construction from a Builder whose setters return the subclass builder type for chaining.
 */
package com.fenrelor.core.widget.recycler.decor.interf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DrawableDivider;

/**
 * Base of the list divider decorations: draws a drawable divider after each row (the last one
 * only when asked), where a subclass says, and reserves room for it.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** Gives the divider drawable after a row. */
    public interface c {
        /**
         * It may return null; onDraw then skips that row.
         */
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    /** Rows for which no divider is drawn. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public final c drawableProvider;
    public final VisibilityProvider visibilityProvider;
    public final boolean showLastDivider;

    /** Without a drawable from the builder, the theme's android:listDivider is used. */
    public FlexibleDividerDecoration(Builder<?> builder) {
        if (builder.drawableProvider != null) {
            drawableProvider = builder.drawableProvider;
        } else {
            // The attribute is resolved against the builder's context theme, and the TypedArray is
            // recycled as soon as the drawable has been read.
            TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            Drawable divider = a.getDrawable(0);
            a.recycle();
            drawableProvider = new DrawableDivider(this, divider);
        }
        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
    }

    public Drawable getDrawable(int position, RecyclerView parent) {
        return drawableProvider.drawableProvider(position, parent);
    }

    public boolean isHidden(int position, RecyclerView parent) {
        // A view with no adapter position, such as one being removed, gets no divider.
        if (position == RecyclerView.NO_POSITION) return true;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, position 4 and above are hidden unless showLastDivider was set. With no
        // adapter this check is skipped.
        if (!showLastDivider && adapter != null && position >= adapter.getItemCount() - 1) return true;
        // Otherwise the optional visibility provider decides; without one, every remaining row
        // shows a divider.
        return visibilityProvider != null && visibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached child views are visited, so the work grows with the rows on screen, not
        // with the adapter size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isHidden(position, parent)) continue;
            Drawable drawable = getDrawable(position, parent);
            if (drawable == null) continue;
            // The subclass bounds are applied just before each draw, so a single drawable instance
            // can serve every row in turn.
            Rect bounds = getDividerBound(position, parent, child);
            drawable.setBounds(bounds);
            drawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isHidden(position, parent)) {
            // Hidden rows reserve no space at all.
            outRect.set(0, 0, 0, 0);
        } else {
            setItemOffsets(outRect, position, parent);
        }
    }

    /** Where the divider after the given row is drawn. */
    public abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /** Room reserved for the divider after the given row. */
    public abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * The type parameter lets each setter return the subclass builder, so chained calls keep
     * subclass methods available. The unchecked casts depend on each subclass naming itself as T.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        public final Context context;
        public c drawableProvider;
        public VisibilityProvider visibilityProvider;
        public boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T drawable(Drawable drawable) {
            drawableProvider = new DrawableDivider(null, drawable);
            return (T) this;
        }

        public T drawableProvider(c provider) {
            drawableProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }

        /**
         * Without this call the last row gets no divider, because the flag starts out false.
         */
        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
