/*
 * Lays out one child view per adapter item inside a LinearLayout. setAdapter stores the adapter
 * and calls refreshViews. refreshViews first trims surplus children and holders, then walks the
 * items. For each item it reuses the holder at the same index or inflates the adapter's layout
 * into a new one, binds the item through the adapter, and attaches any root that is not yet in
 * this layout. The holders list is the state shared across refreshes: its entry at position i
 * serves item i.
 */
package com.fenrelor.wzgame.widget.nestlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndexedAdapter;
import unnamed.ViewHolder;

public class NestFullListView extends LinearLayout {

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        holders = new ArrayList();
    }

    /**
     * 刷新该视图
     */
    public void refreshViews() {
        // A null adapter, null items or an empty list all end in removeAllViews below. The holders
        // are kept then, and because their roots lose their parent, a later refresh re-adds them
        // through the getParent check.
        if (adapter != null && adapter.items != null &&
                !adapter.items.isEmpty()) {
            // Example: 5 children and 3 items removes the 2 views from index 3 onward and trims
            // the holders to 3, so index i stays aligned across children, holders and items.
            if (adapter.items.size() < getChildCount()) {
                //去除多余的View
                removeViews(adapter.items.size(), getChildCount() - adapter.items.size());
                //去除多余的ViewHolder
                while ((holders.size() > adapter.items.size())) {
                    holders.remove(holders.size() - 1);
                }
            }
            for (int i = 0; i < adapter.items.size(); i++) {
                ViewHolder holder = null;
                // Reuse holder i when it exists. Otherwise inflate the adapter's layout against
                // this view without attaching it, so the parent's layout params are generated. The
                // new holder is appended, which keeps holders in item order.
                if (holders.size() - 1 >= i) {
                    holder = holders.get(i);
                } else {
                    View view = inflater.inflate(adapter.index, this, false);
                    holder = new ViewHolder(getContext(), view);
                    holders.add(holder);
                }
                adapter.bindItem(i, adapter.items.get(i), holder);
                // Only unattached roots are added, so a reused holder already in this layout is
                // bound again without being added twice. Appending keeps child order equal to item
                // order.
                if (holder.root.getParent() == null) {
                    ViewGroup.LayoutParams lp = holder.root.getLayoutParams();
                    if (lp != null) {
                        addView(holder.root, lp);
                    } else {
                        addView(holder.root, null);
                    }
                }
            }
        } else {
            removeAllViews();
        }

    }

    /**
     * 获取适配器
     */
    public IndexedAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(IndexedAdapter adapter) {
        // Holders inflated from another item layout can't be bound by the new adapter.
        if (this.adapter != null && adapter != null && this.adapter.index != adapter.index) {
            removeAllViews();
            holders.clear();
        }
        this.adapter = adapter;
        refreshViews();
    }

    /**
     * Entry i belongs to item i; entries are only appended at the end or trimmed from the end.
     */
    public List<ViewHolder> holders;

    private IndexedAdapter adapter;

    public LayoutInflater inflater;


}
