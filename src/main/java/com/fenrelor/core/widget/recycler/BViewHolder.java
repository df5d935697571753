/*
 * Row holder that looks up child views by id once and caches them, and offers chained setters for
 * text, colour, visibility and clicks. setItemVisible collapses or restores the whole row by
 * changing its layout size, keeping the original size in view tags between the two calls. The
 * setters with and without the 2 suffix do the same work; the suffixed ones return the
 * ViewHolderHelper interface type.
 */
package com.fenrelor.core.widget.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.R;

import unnamed.ViewHolderHelper;

/**
 * ViewHolder
 */

public class BViewHolder extends RecyclerView.ViewHolder implements ViewHolderHelper {

    /**
     * Cache from view id to child view, filled by findView.
     */
    public SparseArray<View> views = new SparseArray<>();


    public BViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItemVisible(boolean visible) {
        // The params object is changed in place and set back at the end, so the row is laid out
        // again.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (visible) {
            // The size is restored only if an earlier hide saved it.
            if (itemView.getTag(R.id.holder_height) instanceof Integer) {
                params.height = (int) itemView.getTag(R.id.holder_height);
                params.width = (int) itemView.getTag(R.id.holder_width);
            }
            itemView.setVisibility(View.VISIBLE);
        } else {
            // The size is saved only on the first hide, and showing the row does not clear the
            // tags, so later hides keep that first size. A row first hidden at height 120 gets 120
            // back each time it is shown.
            if (!(itemView.getTag(R.id.holder_height) instanceof Integer)) {
                itemView.setTag(R.id.holder_height, params.height);
                itemView.setTag(R.id.holder_width, params.width);
            }
            itemView.setVisibility(View.GONE);
            // The size is set to zero as well as GONE, so the row takes no space in the list.
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id stores null, so the next call for that id searches the row again.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    /** The view with this id in the row (looked up once, then cached). */
    public <T extends View> T getView(@IdRes int id) {
        return findView(id);
    }

    /**
     * Returns this so calls can be chained, as every setter here does.
     */
    public BViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = findView(id);
        view.setText(text);
        return this;
    }

    public BViewHolder setTextColor(@IdRes int id, @ColorInt int color) {
        TextView view = findView(id);
        view.setTextColor(color);
        return this;
    }

    @Override
    public ViewHolderHelper setText2(@IdRes int id, CharSequence text) {
        TextView view = findView(id);
        view.setText(text);
        return this;
    }

    @Override
    public ViewHolderHelper setTextColor2(@IdRes int id, @ColorInt int colorId) {
        TextView view = findView(id);
        view.setTextColor(colorId);
        return this;
    }

    @Override
    public ViewHolderHelper setVisible(@IdRes int id, boolean visible) {
        View view = findView(id);
        // Uses GONE rather than INVISIBLE, so a hidden child frees its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public ViewHolderHelper setOnClickListener2(@IdRes int id, View.OnClickListener onClickListener) {
        View view = findView(id);
        view.setOnClickListener(onClickListener);
        return this;
    }
}
