/*
 * Base adapter for lists where every row uses the same layout. onCreateViewHolder inflates
 * layoutId into a BViewHolder, and onBindViewHolder passes the position and its element to the
 * subclass's convertItem. The row count follows the data list, and a null list shows no rows.
 */
package com.fenrelor.core.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerViewAdapter
 */
public abstract class BRecyclerViewAdapter<T> extends RecyclerView.Adapter<BViewHolder> {


    public Context context;
    public List<T> data;

    public int layoutId;

    public BRecyclerViewAdapter(Context context, @LayoutRes int layout, List<T> data) {
        this.context = context;
        this.layoutId = layout;
        this.data = data;
    }

    @Override
    public BViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the stored context rather than the parent's, and not attached, since
        // RecyclerView attaches the row itself.
        BViewHolder holder = new BViewHolder(LayoutInflater.from(context).inflate(layoutId, viewGroup, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(BViewHolder viewHolder, int position) {
        // A position past the end of data reaches convertItem with a null item instead of
        // throwing.
        convertItem(viewHolder, position, position < data.size() ? data.get(position) : null);
    }

    public abstract void convertItem(BViewHolder holder, int pos, T data);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
