package com.fenrelor.core.widget.recycler.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.BViewHolder;

import java.util.Collections;
import java.util.List;

import unnamed.TypeAdapterRegistry;
import unnamed.ViewHolderDelegate;
import unnamed.ZeroSizeEstimator;

/**
 * RecyclerView adapter over a list of mixed items: each item class is registered with the
 * delegate that creates and binds its rows, and an item's view type is the index of its class in
 * the registry.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BViewHolder> {

    public List<?> items;

    public final TypeAdapterRegistry typeRegistry = new TypeAdapterRegistry();

    /** The same registry, looked up by view type. */
    public final TypeAdapterRegistry delegatesManager = typeRegistry;

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    /** Takes the list without notifying; see {@link #updateItems(List)}. */
    public void setItems(List<?> items) {
        replaceItems(items);
    }

    public void replaceItems(List<?> items) {
        this.items = items;
    }

    /** Takes the list and redraws every row. */
    public void updateItems(List<?> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Registers the delegate for items of the given class; a class registered before gets the new
     * delegate.
     */
    public <T> void register(@NonNull Class<? extends T> type, @NonNull ViewHolderDelegate<T, ?> delegate) {
        int index;
        while ((index = typeRegistry.types.indexOf(type)) != -1) {
            typeRegistry.types.remove(index);
            typeRegistry.converters.remove(index);
            typeRegistry.factories.remove(index);
        }
        typeRegistry.types.add(type);
        typeRegistry.converters.add(delegate);
        typeRegistry.factories.add(new ZeroSizeEstimator<T>());
    }

    /** Index of the item's class (or its nearest registered supertype) in the registry. */
    public int getViewTypeOf(@NonNull Object item) {
        int index = typeRegistry.indexOfType(item.getClass());
        if (index == -1) {
            throw new IllegalStateException("No delegate registered for " + item.getClass().getName());
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeOf(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderDelegate<?, ?> delegate = delegatesManager.getDelegate(viewType);
        return delegate.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(BViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BViewHolder holder, int position, List<Object> payloads) {
        ViewHolderDelegate delegate = getBinderByViewHolder(holder);
        delegate.bindViewHolder(holder, items.get(position));
    }

    /** The delegate that created the holder, found from its view type. */
    @NonNull
    public ViewHolderDelegate getBinderByViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        return typeRegistry.getConverter(holder.getItemViewType());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(BViewHolder holder) {
        ViewHolderDelegate delegate = getBinderByViewHolder(holder);
        if (delegate != null) {
            delegate.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(BViewHolder holder) {
        ViewHolderDelegate delegate = getBinderByViewHolder(holder);
        if (delegate != null) {
            delegate.onViewAttached(holder);
        }
    }
}
