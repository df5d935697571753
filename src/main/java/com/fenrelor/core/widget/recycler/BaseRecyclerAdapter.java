/*
 * Adapter base where subclasses build the holders and each holder binds its own item. Every holder
 * created here gets this adapter as its click listener, and onItemClick passes clicks on to the
 * public listener if one is set. View types come from typeMap by the item's exact class, falling
 * back to getViewType.
 */
package com.fenrelor.core.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import unnamed.OnItemClickListener;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements OnItemClickListener {


    public OnItemClickListener listener;

    public List<T> items;
    public Map<Class<?>, Integer> typeMap;


    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Fallback view type for classes that are not in typeMap; 0 unless overridden.
     */
    public int getViewType(Object item) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = createItemViewHolder(parent, viewType);
        // Clicks go through the adapter, so listener can be replaced later without touching
        // holders that already exist.
        holder.setListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Without a typeMap every row shares type 0 and getViewType is never consulted.
        if (typeMap == null) return 0;

        Object obj = getItem(position);
        // Exact-class lookup: a subclass of a mapped class is not matched and goes to getViewType.
        Integer viewType = typeMap.get(obj.getClass());

        return (viewType == null) ? getViewType(obj) : viewType;
    }


    @Override
    public void onItemClick(BaseViewHolder baseViewHolder, View view, int position) {
        if (listener != null) listener.onItemClick(baseViewHolder, view, position);
    }


}
