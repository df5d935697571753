/*
 * Flattens a list of section items into adapter positions: each item's class selects a registered
 * SectionBinder whose itemCount() gives the rows it spans, with an optional header first and
 * section footer last, and an optional load-more row follows all sections. getItemCount() rebuilds
 * the position ranges and the footer position only while countDirty is set, and getItemViewType()
 * reads those ranges, so a recount must happen before view types for new items are asked for. Each
 * binder owns a block of six view types from register(), where offsets 0, 1 and 2 are header,
 * section footer and normal rows, and 1024 marks the load-more row. Binding that row advances
 * footerState and starts one load through moreListener, which beginLoading, refreshFooter and
 * finishLoading then drive.
 */
package com.fenrelor.core.widget.recycler.multitype;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.list.TTMoreMultiTypeAdapter;
import com.fenrelor.core.widget.recycler.BViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DefaultFooterState;
import unnamed.FooterState;
import unnamed.Range;
import unnamed.ScrollToFooterTask;
import unnamed.SectionBinder;
import unnamed.SectionClickListener;
import unnamed.SectionDataObserver;
import unnamed.ViewHolderDelegate;
import unnamed.ZeroSizeEstimator;

/**
 * 按Section(header/item/footer)展开items的多类型适配器，支持加载更多footer
 */
public class SectionMultiTypeAdapter extends MultiTypeAdapter {

    /**
     * 为true时{@link #getItemCount()}重新遍历items计算数量，否则直接返回缓存值
     */
    public boolean countDirty = false;

    /**
     * 当前count缓存值
     */
    public int cachedItemCount;

    /**
     * Used to post the load-more scroll task; when it is null, the listener is called directly
     * during binding.
     */
    public RecyclerView recyclerView;
    /**
     * 加载更多监听，由外部设置进来
     */
    public TTMoreMultiTypeAdapter.LoadMoreListener moreListener;
    /**
     * Set by setMoreListener, setItems and beginLoading and cleared by finishLoading; while it is
     * true, footerCount() shows the load-more row even if footerState.hasNoMore() reports no more.
     */
    public boolean refreshPending = false;
    public boolean footerEnabled = false;
    /**
     * Stops a second load from starting when the load-more row is bound again before beginLoading,
     * setItems or finishLoading clears it.
     */
    public boolean loadMoreTriggered = false;
    /**
     * 加载更多布局状态管理器
     */
    public FooterState footerState = new DefaultFooterState();
    /**
     * -10 is never a valid adapter position, so position comparisons fail while no load-more row
     * is shown; every recount resets it to this value.
     */
    public int footerPosition = -10;

    /**
     * 初始化，带footer状态管理器
     */
    public SectionMultiTypeAdapter(@NonNull List<?> items, RecyclerView recyclerView, FooterState callback) {
        super(items);
        this.recyclerView = recyclerView;
        if (callback != null) {
            this.footerState = callback;
        }

        // Attached here so that the observer sees every later notify call on this adapter,
        // including those from beginLoading and finishLoading.
        registerAdapterDataObserver(new SectionDataObserver(this)
        );
    }

    /**
     * Start of the next free view-type block; register() advances it by 6, so the first binder
     * owns 0 to 5 and the second 6 to 11.
     */
    public int nextViewTypeBase = 0;
    public HashMap<SectionBinder, Integer> binderViewTypes = new HashMap<SectionBinder, Integer>();
    /**
     * Maps each section's position range to its binder; it is rebuilt only by a recount, and
     * several ranges map to the same binder when items share a class.
     */
    public HashMap<Range<Integer>, SectionBinder> rangeBinders = new HashMap<Range<Integer>, SectionBinder>();

    /**
     * Binds the load-more row through footerState, or walks the items the same way getItemCount()
     * does to find the section holding the position. When the row is bound at status 1 it moves to
     * 2 and starts at most one load, posted to the RecyclerView if there is one.
     */
    @Override
    public void onBindViewHolder(BViewHolder holder, int position, List<Object> payloads) {
        //当前位置是加载更多footer时的操作
        if (footerCount()!=0&&position == footerPosition) {
            //状态为1时切换为2，并触发加载更多
            if (footerState.status == 1) {
                footerState.status = 2;
                //开始加载
                if (!loadMoreTriggered) {
                    loadMoreTriggered = true;
                    if (recyclerView != null) {
                        recyclerView.post(new ScrollToFooterTask(this));
                    } else {
                        moreListener.onLoadMore();
                    }
                }
            }
        }
        /*添加上加载更多布局*/
        if (footerPosition == position) {
            footerState.bindFooter(holder);
        } else {
            //真实数据
            List<?> list = getItems();
            int position_start = 0;
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    //找到声明item的class在types里的位置
                    int index = typeRegistry.indexOfType(item.getClass());
                    SectionBinder binder = (SectionBinder) typeRegistry.getConverter(index);
                    //填充item
                    binder.data = item;
                    // One binder serves all items of its class, so data was just pointed at this
                    // item before itemCount() is read.
                    int count = binder.itemCount();
                    int position_end = position_start + count - 1;
                    if (position >= position_start && position <= position_end) {
                        if (binder.hasHeader && position == position_start) {
                            binder.bindHeader(holder);
                            return;
                        }
                        if (binder.hasFooter && position == position_end) {
                            //section的footer不做绑定
                            return;
                        }
                        // Example: for a section that starts at 3 and has a header, position 4
                        // gives local 1, then 0 after the header is skipped, which is the first
                        // normal row.
                        int local = position - position_start;
                        if (binder.hasHeader) {
                            local -= 1;
                        }
                        binder.bindViewHolder(holder, local);
                        return;
                    }
                    position_start += count;
                }
            }
        }
    }

    /**
     * 满足显示加载更多footer的条件时返回1，否则返回0
     */
    public int footerCount() {
        // All four conditions must hold: a listener is set, footerEnabled is true, a refresh is
        // pending or footerState reports more data, and there is at least one item.
        return moreListener != null && footerEnabled && (refreshPending || !footerState.hasNoMore()) && !getItems().isEmpty() ? 1 : 0;
    }

    public int getFooterPosition() {
        return footerPosition;
    }

    /**
     * 开始加载更多布局
     */
    public void beginLoading() {
        // Does nothing while the row is hidden, since getFooterPosition() would then be -10.
        if (footerCount() == 0) return;
        footerState.status = 1;
        notifyItemChanged(getFooterPosition());
        // Clearing the trigger lets the next bind of the row, now at status 1, start a load again.
        loadMoreTriggered = false;
        refreshPending = true;
    }

    /**
     * 加载框刷新布局
     */
    public void refreshFooter() {
        // A row already at status 2 keeps it; any other status returns to 1 and the row is
        // rebound.
        if (footerState.status == 2)
            return;
        footerState.status = 1;
        notifyItemChanged(getFooterPosition());
    }

    /**
     * 标记items内容已变更，需要刷新count
     */
    public void markCountDirty() {
        countDirty = true;
    }

    @Override
    public int getItemCount() {
        // countDirty starts false and cachedItemCount starts at 0, so the adapter reports no rows
        // until countDirty is set.
        if (countDirty != true) {
            return cachedItemCount;
        }

        countDirty = false;

        List<?> list = getItems();
        if (list == null) return 0;
        rangeBinders.clear();

        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            //找到声明item的class在types里的位置
            int index = typeRegistry.indexOfType(item.getClass());
            SectionBinder binder = (SectionBinder) typeRegistry.getConverter(index);
            //填充item
            binder.data = item;
            // Example: an item spanning 3 rows and then one spanning 2 give ranges (0,3) and (3,5)
            // and a count of 5; with the load-more row shown, the count becomes 6 and
            // footerPosition 5.
            rangeBinders.put(new Range<>(count, count + binder.itemCount()), binder);
            count += binder.itemCount();
        }

        //添加加载更多布局
        footerPosition = -10;
        // Checked after the sections are summed, so content with no rows never gets a load-more
        // row.
        if (count > 0 && footerEnabled) {
            int footerCount = footerCount();
            count += footerCount;
            if (footerCount == 1) {
                footerPosition = count - 1;
            }
        }

        cachedItemCount = count;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Scans every section range on each call; range.upper is one past the section's last row,
        // so the section footer sits at upper - 1, and any position outside all ranges, such as
        // the load-more row, falls through to 1024.
        for (Map.Entry<Range<Integer>, SectionBinder> entry : rangeBinders.entrySet()) {
            if (entry.getKey().contains(position)) {
                Range<Integer> range = entry.getKey();
                SectionBinder binder = entry.getValue();
                int viewType = binderViewTypes.get(binder);
                // Example: with a block base of 6, a header row returns 6, a section footer 7 and
                // a normal row 8.
                if (binder.hasHeader && position == range.lower) {
                    return viewType;
                }//the first position
                if (binder.hasFooter && position == range.upper - 1) {
                    return viewType + 1;
                }
                return viewType + 2;//normal
            }
        }
        //加载更多footer的类型
        return 1024;
    }

    @Override
    public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For the load-more row, the layout comes from footerState and clicks go to a
        // SectionClickListener over this adapter.
        if (viewType == 1024) {
            BViewHolder holder = new BViewHolder(LayoutInflater.from(parent.getContext()).inflate(footerState.getLayoutId(), parent, false));
            holder.itemView.setOnClickListener(new SectionClickListener(this));
            return holder;
        }

        BViewHolder holder = null;
        for (Map.Entry<SectionBinder, Integer> entry : binderViewTypes.entrySet()) {
            // Finds the binder whose six-type block holds viewType; register() reserves offsets 3
            // to 5 but no layout exists for them, so they throw.
            if (viewType >= entry.getValue() && viewType < entry.getValue() + 6) {
                SectionBinder binder = entry.getKey();
                int offset = viewType - entry.getValue();
                if (offset == 0) {
                    //header
                    int headerLayoutId = binder.headerLayoutId;
                    // A zero id means the binder has no header layout even though its hasHeader
                    // flag produced this view type.
                    if (headerLayoutId == 0) {
                        throw new NullPointerException("Missing 'header' resource id");
                    }
                    holder = binder.createHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false));
                } else if (offset == 1) {
                    //footer
                    int footerLayoutId = binder.footerLayoutId;
                    if (footerLayoutId == 0) {
                        throw new NullPointerException("Missing 'footer' resource id");
                    }
                    View view = LayoutInflater.from(parent.getContext()).inflate(footerLayoutId, parent, false);
                    // Section footer rows get a plain holder, and onBindViewHolder binds nothing
                    // to them.
                    holder = new BViewHolder(view);
                } else if (offset == 2) {
                    //normal
                    int itemLayoutId = binder.itemLayoutId;
                    if (itemLayoutId == 0) {
                        throw new NullPointerException("Missing 'item' resource id");
                    }
                    holder = binder.createItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
                } else {
                    throw new IllegalArgumentException("Invalid viewType");
                }
            }
        }
        // Null when no registered block contains viewType.
        return holder;
    }

    public void setMoreListener(TTMoreMultiTypeAdapter.LoadMoreListener listener) {
        // Passing an equal listener again keeps the current footer flags; a new listener
        // re-enables the row and clears any pending trigger.
        if (moreListener != null && moreListener.equals(listener)) return;
        moreListener = listener;
        refreshPending = true;
        footerEnabled = true;
        loadMoreTriggered = false;
    }

    /**
     * 继承的方法要注意增加footer布局的处理
     */
    @Override
    public void setItems(List<?> list) {
        //添加items，footer布局去除上次的状态
        replaceItems(list);
        // Without a listener, the footer flags stay as they were.
        if (moreListener != null) {
            refreshPending = true;
            footerEnabled = true;
            loadMoreTriggered = false;
            // Status 1 lets the first bind of the load-more row after the new items start a load.
            footerState.status = 1;
        }
    }

    /**
     * 加载结束，停止加载动画
     */
    public void finishLoading(boolean status) {
        // Skipped while the row is hidden, which leaves the flags untouched.
        if (footerCount() == 0) return;
        loadMoreTriggered = false;
        refreshPending = false;
        footerState.removeOnFinish = status;
        // true removes the load-more row; false keeps it and rebinds it at status 4.
        if (status) {
            notifyItemRemoved(getFooterPosition());
        } else {
            footerState.status = 4;
            notifyItemChanged(getFooterPosition());
        }
    }

    /**
     * 注册Binder为<Type, Item>，每一个都对应着一个创建的Binder
     *
     * @param type Item的class对象
     * @param binder 创建的Binder，必须是SectionBinder
     * @param <T> 与Binder及Type泛型一致
     */
    @Override
    public <T> void register(@NonNull Class<? extends T> type, @NonNull ViewHolderDelegate<T, ?> binder) {
        //只允许注册SectionBinder
        if (!(binder instanceof SectionBinder)) {
            throw new IllegalArgumentException("SectionMultiTypeAdapter can only regist with SectionBinder");
        }
        //去重
        boolean needWarn = false;
        // Loops because the type may appear more than once; types, converters and factories are
        // pruned at the same index so the three lists stay aligned.
        while (true) {
            int index = typeRegistry.types.indexOf(type);
            if (index == -1) {
                break;
            }
            typeRegistry.types.remove(index);
            typeRegistry.converters.remove(index);
            typeRegistry.factories.remove(index);
            needWarn = true;
        }
        if (needWarn) {
            Log.w("MultiTypeAdapter", "You have registered the " + type.getSimpleName() +
                    " type. It will override the original binder(s).");
        }

        ZeroSizeEstimator<T> estimator = new ZeroSizeEstimator<>();
        typeRegistry.types.add(type);
        typeRegistry.converters.add(binder);
        typeRegistry.factories.add(estimator);
        //每个Binder占用6个viewType：header、footer、normal等
        binderViewTypes.put((SectionBinder) binder, nextViewTypeBase);
        // A binder registered again gets a new block, since put replaces its old base;
        // getItemViewType uses only offsets 0 to 2 of each block.
        nextViewTypeBase += 6;
    }


    /**
     * 从复用ViewHolder中找出对应ViewHolder的Binder
     *
     * @param holder 布局复用容器
     * @return 返回ViewHolder对应声明的Binder, null for the load-more footer
     */
    @Override
    public ViewHolderDelegate getBinderByViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        // The binder whose 6-wide block holds the view type, as in onCreateViewHolder. Registering
        // a type again removes it from the lists, so a block number is no list index then.
        int viewType = holder.getItemViewType();
        for (Map.Entry<SectionBinder, Integer> entry : binderViewTypes.entrySet()) {
            if (viewType >= entry.getValue() && viewType < entry.getValue() + 6) {
                return entry.getKey();
            }
        }
        return null;
    }
}
