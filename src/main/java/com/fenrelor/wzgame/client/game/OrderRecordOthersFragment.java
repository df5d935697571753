/*
 * Shows a paged list of OrderChargeInfo rows from OrderChargeThirdPartInfoList replies, drawn by
 * OrderRecordOthersBinder. Paging works the same way: getOrderRecordData(page) requests,
 * showOrderRecords replaces or appends, and currentPage counts pages shown. Unlike the official
 * page, the rows carry buttons that reach back into the fragment. Contact goes through
 * onContactMerchant and customerServiceHelper. Appeal and charge-again hand the order to
 * OrderRecordOthersSubmitAction and OrderRecordOthersRefreshAction, and appeal detail opens
 * through NavigationHelper. showProgress and hideProgress give the presenter a blocking loading
 * dialog.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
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
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.client.model.OrderChargeThirdPartInfoList;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CustomerServiceHelper;
import unnamed.FragmentInjector;
import unnamed.ImageLoader;
import unnamed.LoadingDialogUtil;
import unnamed.NavigationHelper;
import unnamed.OrderRecordOthersPresenter;
import unnamed.OrderRecordOthersRefreshAction;
import unnamed.OrderRecordOthersSubmitAction;
import unnamed.OrderRecordOthersView;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.TimeUtil;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

/**
 * Page "其他平台" of OrderRecordFragment: the user's discounted orders on third-party platforms,
 * ten per page, each with the actions its status allows (contact the merchant, appeal, appeal
 * detail, charge the same game again).
 */
public final class OrderRecordOthersFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, OrderRecordOthersPresenter>
        implements OrderRecordOthersView {
    /**
     * Null until it is set from outside. While it is null, contact clicks do nothing.
     */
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
        ((FragmentInjector) this.buildComponent()).injectOrderRecordOthersFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before onLazyLoadData starts the first request, so the presenter's replies
        // reach this fragment.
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
        // Page 0 is the first page. Its reply, arriving without loadMore, resets currentPage and
        // the list.
        this.getPresenter().getOrderRecordData(0);
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        LinkedHashMap binders = new LinkedHashMap();
        // The binder reads this fragment's context and presenter as soon as it is constructed.
        // This must therefore run while the fragment is attached, because requireContext throws
        // otherwise.
        binders.put(OrderChargeInfo.class, new OrderRecordOthersBinder(this));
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
        // For example, after pages 0, 1 and 2 currentPage is 2, so this asks for page 3. The
        // counter only advances if page 3 comes back with at least one record.
        this.getPresenter().getOrderRecordData(this.currentPage + 1);
    }

    @Override
    public void showOrderRecords(OrderChargeThirdPartInfoList orderList, boolean loadMore) {
        this.finishRefresh();
        List<OrderChargeInfo> records = orderList.getInfoList();
        // If an empty or null page arrives while loading more, currentPage is not advanced, so the
        // next end-of-list asks for the same page again.
        if (loadMore) {
            // An empty page ends the list; the page number stays so the next try asks again.
            if (records != null && !records.isEmpty()) {
                this.currentPage++;
                this.getItems().addAll(records);
            }
        } else {
            // A first-page reply discards every earlier row and restarts the count, so a refresh
            // never mixes old and new orders.
            this.currentPage = 0;
            this.getItems().clear();
            if (records != null) {
                this.getItems().addAll(records);
            }
        }
        // Runs after both branches. A first page with no records, or a list still empty after a
        // load-more, shows 暂无订单记录 (no order records yet).
        if (this.getItems().isEmpty()) {
            SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无订单记录", false, 2, null);
        }
        // Called last on each reply, after the list contents and the empty hint are settled.
        this.runBlocking();
    }

    @Override
    public void showProgress() {
        // Non-cancelable: the user cannot dismiss the dialog; it stays up until hideProgress calls
        // dismissLoading.
        LoadingDialogUtil.showNonCancelableLoading(requireContext(), null);
    }

    @Override
    public void hideProgress() {
        LoadingDialogUtil.dismissLoading();
    }

    /** Opens a QQ chat with the order's merchant (its channel). */
    public void onContactMerchant(String merchantId) {
        // Copied to a local and null-checked. If no helper has been set, the click is silently
        // ignored.
        CustomerServiceHelper helper = this.customerServiceHelper;
        if (helper != null) {
            helper.connectMerchant(getActivity(), merchantId, null, true);
        }
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    /**
     * One other-platform order. RECHARGING: contact the merchant or appeal; RECHARGED: appeal or
     * charge again; APPEALING / WAIT_HANDLE: contact the merchant or see the appeal; HANDLED: see
     * the appeal or charge again; CANCELED: charge again.
     */
    public static final class OrderRecordOthersBinder extends ViewHolderDelegate<OrderChargeInfo, BViewHolder> {
        /**
         * The fragment, its context and its presenter, all captured once when the binder is
         * created and shared by every row it binds.
         */
        public final OrderRecordOthersFragment view;
        public final Context context;
        public final OrderRecordOthersPresenter presenter;

        public OrderRecordOthersBinder(OrderRecordOthersFragment fragment) {
            this.view = fragment;
            this.context = fragment.requireContext();
            this.presenter = fragment.getPresenter();
        }

        /** Records a re-charge started from the order records. */
        public final void reportPageView() {
            // The event name comes from the OrderRecords_Page string resource, and the extra label
            // is 再次充值 (charge again).
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.OrderRecords_Page), "再次充值");
        }

        @Override
        public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new BViewHolder(inflater.inflate(R.layout.item_order_record_others, parent, false));
        }

        @Override
        public void bindViewHolder(BViewHolder holder, final OrderChargeInfo info) {
            // Text and images are set on every bind, so recycled rows show only the current order.
            // The price is prefixed with ¥ and the order id with 订单号 (order number).
            holder.setText(R.id.order_id, "订单号：" + info.getOrderId());
            ImageLoader.INSTANCE.loadImage(info.getGameIconUrl(), (SimpleDraweeView) holder.findView(R.id.game_icon));
            holder.setText(R.id.game_name, info.getGameName());
            ImageLoader.INSTANCE.loadImage(info.getPlatformIconUrl(), (SimpleDraweeView) holder.findView(R.id.platform_icon));
            holder.setText(R.id.platform_name, info.getPlatformName());
            holder.setText(R.id.price, "¥" + info.getPrice());
            holder.setText(R.id.user_name, info.getUserGameAccount());
            holder.setText(R.id.time, TimeUtil.formatDateTime(info.getCtime()));
            holder.setText(R.id.order_status, info.getOrderStatusFormat());

            // Each status string sets one flag, and WAIT_HANDLE is grouped with APPEALING. A
            // status that matches none of these, or a null status, leaves all three buttons
            // hidden.
            String status = info.getStatus();
            boolean recharging = "RECHARGING".equals(status);
            boolean recharged = "RECHARGED".equals(status);
            boolean appealing = "APPEALING".equals(status) || "WAIT_HANDLE".equals(status);
            boolean handled = "HANDLED".equals(status);
            boolean canceled = "CANCELED".equals(status);

            View contact = holder.findView(R.id.btn_contact);
            // Visible only for RECHARGING and for APPEALING or WAIT_HANDLE. The click listener is
            // attached on every bind, even when the button is hidden.
            contact.setVisibility(recharging || appealing ? View.VISIBLE : View.GONE);
            contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.onContactMerchant(info.getMerchantId());
                }
            });

            View appeal = holder.findView(R.id.btn_appeal);
            // For example, RECHARGED shows 申诉 (appeal), and a click submits through
            // OrderRecordOthersSubmitAction. HANDLED shows 申诉详情 (appeal detail), and a click opens
            // the appeal for this order id.
            if (recharging || recharged) {
                appeal.setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_appeal, "申诉");
                ViewUtils.setOnClick(appeal, new OrderRecordOthersSubmitAction(this, info));
            } else if (appealing || handled) {
                appeal.setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_appeal, "申诉详情");
                appeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationHelper.toAppealDetail(context, info.getOrderId());
                    }
                });
            } else {
                // Every branch sets visibility, so a recycled row never keeps a previous order's
                // appeal button showing.
                appeal.setVisibility(View.GONE);
            }

            View recharge = holder.findView(R.id.btn_recharge);
            // Shown for RECHARGED, HANDLED and CANCELED. The charge-again action is attached
            // whatever the status.
            recharge.setVisibility(recharged || handled || canceled ? View.VISIBLE : View.GONE);
            ViewUtils.setOnClick(recharge, new OrderRecordOthersRefreshAction(this, info));
        }
    }
}
