/*
 * Shows one paged list of OfficialOrderChargeInfo rows drawn by OfficialOrderBinder. onCreate
 * makes this fragment the presenter's view. Every request goes through getOrderRecordData(page),
 * and replies arrive in showOrderRecords. That method either replaces the list or, when loadMore
 * is set, appends a page and advances currentPage. The first request waits for lazy loading, and
 * pull-to-refresh, refresh and end-of-list all reuse the same presenter call.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.client.model.OfficialOrderChargeInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfoList;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CustomerServiceHelper;
import unnamed.FragmentInjector;
import unnamed.ImageLoader;
import unnamed.OrderRecordOfficialPresenter;
import unnamed.OrderRecordOfficialView;
import unnamed.TimeUtil;
import unnamed.ViewHolderDelegate;

/**
 * Page "官方平台" of OrderRecordFragment: the user's orders on official platforms, ten per page;
 * pulling reloads the first page, scrolling to the end loads the next.
 */
public final class OrderRecordOfficialFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, OrderRecordOfficialPresenter>
        implements OrderRecordOfficialView {
    public CustomerServiceHelper customerServiceHelper;
    /** The last page shown; 0 is the first. */
    public int currentPage;
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) this.buildComponent()).injectOrderRecordOfficialFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onLazyLoadData issues the first request, so the presenter's view is
        // this fragment by the time any reply is delivered.
        this.getPresenter().view = this;
    }

    /** A pager page of OrderRecordFragment: its first page loads when it is first shown. */
    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onLazyLoadData(Bundle savedInstanceState) {
        super.onLazyLoadData(savedInstanceState);
        this.showLoading();
        // Asks for page 0. When that reply comes back without loadMore, showOrderRecords resets
        // currentPage to 0.
        this.getPresenter().getOrderRecordData(0);
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        LinkedHashMap binders = new LinkedHashMap();
        // Only this class has a binder, so the list is meant to hold OfficialOrderChargeInfo items
        // only.
        binders.put(OfficialOrderChargeInfo.class, new OfficialOrderBinder());
        return binders;
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    /** Pull to refresh: the first page again. */
    @Override
    public void onDataReceived(List<?> data) {
        this.getPresenter().getOrderRecordData(0);
    }

    /** End of the list: the next page. */
    @Override
    public void loadData(List<?> list) {
        // Asks for the page after the last one shown. For example, with pages 0 and 1 loaded,
        // currentPage is 1 and this asks for 2. currentPage itself only moves once that page
        // arrives non-empty.
        this.getPresenter().getOrderRecordData(this.currentPage + 1);
    }

    @Override
    public void showOrderRecords(OrderChargeInfoList orderChargeInfoList, boolean loadMore) {
        // Called first on every reply, whether or not it holds records.
        this.finishRefresh();
        List<OfficialOrderChargeInfo> records = orderChargeInfoList.getInfoList();
        if (loadMore) {
            // An empty page ends the list; the page number stays so the next try asks again.
            if (records != null && !records.isEmpty()) {
                this.currentPage++;
                this.getItems().addAll(records);
            }
        } else {
            // A fresh first page: the counter goes back to 0 and old rows are dropped before the
            // new ones go in. A null list leaves the page empty.
            this.currentPage = 0;
            this.getItems().clear();
            if (records != null) {
                this.getItems().addAll(records);
            }
        }
        // Checked after either branch. An empty first page, or a list still empty after a
        // load-more, both show the hint 暂无订单记录 (no order records yet).
        if (this.getItems().isEmpty()) {
            SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无订单记录", false, 2, null);
        }
        // Called last on each reply, once the items and the empty hint are settled.
        this.runBlocking();
    }

    @Override
    public void refresh() {
        this.getPresenter().getOrderRecordData(0);
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    /** One official order: game, order id, time, amount and how it was paid. */
    public static final class OfficialOrderBinder extends ViewHolderDelegate<OfficialOrderChargeInfo, BViewHolder> {
        @Override
        public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new BViewHolder(inflater.inflate(R.layout.item_order_record_official, parent, false));
        }

        @Override
        public void bindViewHolder(BViewHolder holder, OfficialOrderChargeInfo info) {
            // Every field is set on each bind, so a recycled row never keeps text from its
            // previous order. For example, an amount of 30 shows as ¥30, and the order id follows
            // the 订单号 (order number) label.
            ImageLoader.INSTANCE.loadImage(info.getIconUrl(), (SimpleDraweeView) holder.findView(R.id.game_icon));
            holder.setText(R.id.game_name, info.getGameName());
            holder.setText(R.id.order_id, "订单号：" + info.getOrderId());
            holder.setText(R.id.time, TimeUtil.formatDateTime(info.getTime()));
            holder.setText(R.id.price, "¥" + info.getAmount());
            holder.setText(R.id.pay_type, info.getPayType());
        }
    }
}
