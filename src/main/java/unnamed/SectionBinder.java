package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrelor.core.widget.recycler.BViewHolder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Turns one data item of a SectionMultiTypeAdapter into a section of rows: an optional header,
 * getItemCount() item rows and an optional footer, with the layouts of its config. One binder
 * serves every item of its class; the adapter sets {@link #data} before asking for counts or
 * binding.
 *
 * Subclasses fill in the hooks they need: getItemCount, bindItem (or onBindViewHolder),
 * bindHeader (or bindTitle), and the item holder factory (onCreateViewHolder, newViewHolder or
 * createViewHolder(View)); recycleViewHolder runs when an item row is attached again and
 * unbindViewHolder when it is recycled.
 */
public abstract class SectionBinder<T, VH extends BViewHolder> extends ViewHolderDelegate<T, VH> {

    public T data;
    public final int headerLayoutId;
    public final int itemLayoutId;
    public final int footerLayoutId;
    public final boolean hasHeader;
    public final boolean hasFooter;
    /** Holders made for item rows, the only ones the item hooks are given. */
    public final Set<BViewHolder> itemHolders = Collections.newSetFromMap(new WeakHashMap<BViewHolder, Boolean>());

    public SectionBinder(AdapterConfig config) {
        headerLayoutId = config.headerLayoutId;
        itemLayoutId = config.itemLayoutId;
        footerLayoutId = config.footerLayoutId;
        hasHeader = headerLayoutId != 0;
        hasFooter = footerLayoutId != 0;
    }

    /** Item rows of the current data: one while there is data, unless a subclass says otherwise. */
    public int getItemCount() {
        return data == null ? 0 : 1;
    }

    /** All rows of the section, header and footer included. */
    public int itemCount() {
        return getItemCount() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    /** A number a subclass may use to tell its rows apart; 0 unless overridden. */
    public int getItemType() {
        return 0;
    }

    /** Binds the item row at this position within the section (header not counted). */
    public void bindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(VH holder, int position) {
    }

    public void bindHeader(VH holder) {
        bindTitle(holder);
    }

    public void bindTitle(VH holder) {
    }

    @SuppressWarnings("unchecked")
    public VH createHeaderHolder(View view) {
        return (VH) new BViewHolder(view);
    }

    public VH createItemHolder(View view) {
        VH holder = onCreateViewHolder(view);
        itemHolders.add(holder);
        return holder;
    }

    public VH onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public VH newViewHolder(View view) {
        return createViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View view) {
        return (VH) new BViewHolder(view);
    }

    public void recycleViewHolder(VH holder) {
    }

    public void unbindViewHolder(VH holder) {
    }

    /** Used when the binder is registered on a plain MultiTypeAdapter: one item row per item. */
    @NonNull
    @Override
    public VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createItemHolder(inflater.inflate(itemLayoutId, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull VH holder, @NonNull T item) {
        data = item;
        bindItem(holder, 0);
    }

    @Override
    public void onViewAttached(@NonNull VH holder) {
        if (itemHolders.contains(holder)) recycleViewHolder(holder);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        if (itemHolders.contains(holder)) unbindViewHolder(holder);
    }
}
