/*
 * Base holder whose setData hands each item to the subclass's bindData, and whose onClick reports
 * the click, with the view and the current adapter position, to a listener set by the adapter.
 */
package com.fenrelor.core.widget.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.R;

import unnamed.OnItemClickListener;

/**
 * 基类ViewHolder
 * 交互事件: itemView 的点击
 * 获取子View模板方法
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public OnItemClickListener listener;

    private final static int vid = R.id.recycler_item_view_id;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public abstract void bindData(@NonNull T data);

    public final void setData(T data) {
        bindData(data);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position is read at click time, so it reflects moves made since binding. While
            // adapter changes are pending, RecyclerView can report NO_POSITION here.
            int position = getAdapterPosition();
            listener.onItemClick(this, v, position);
        }
    }

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
