/*
 * Shows the appeal record of one order as a single-row list. onCreate links the presenter to this
 * fragment and reads the order id from the "extra_order_id" argument. If that id is absent or
 * empty, it shows an error toast and finishes the activity. onActivityCreated then requests the
 * appeal detail through the presenter's request manager, ties the subscription to the presenter's
 * lifecycle and hands its disposable to the presenter. showOrderDetail replaces the list with the
 * one OrderChargeInfo. AppealAdapter, registered as the binder for that class, renders it into
 * item_appeal_detail, including the buyer and seller image grids.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.core.widget.recycler.MyGridView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.client.game.mvp.AppealDetailSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.AppealDetailErrorConsumer;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppealDetailView;
import unnamed.FragmentInjector;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.RequestManager;
import unnamed.RequestManagerPresenter;
import unnamed.ResourceUtils;
import unnamed.StringUtils2;
import unnamed.TimeUtil;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

/**
 * This is responsible for displaying the user's appeal details.
 */
public final class AppealDetailFragment extends SimpleMultiTypeCustomTitleBarListFragment<RequestManagerPresenter> implements AppealDetailView {

    /**
     * Stays empty until onCreate copies a non-empty argument into it. onActivityCreated sends
     * whatever value the field holds at that point.
     */
    public String orderId = "";

    public HashMap viewCache;

    /**
     * The built component must be a FragmentInjector, or the cast throws ClassCastException.
     */
    @Override
    public void initInjector() {
        ((FragmentInjector)buildComponent()).injectAppealDetailFragment(this);
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // A LinkedHashMap keeps registration order. Here OrderChargeInfo is the only item class,
        // and it maps to AppealAdapter.
        LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> linkedHashMap = new LinkedHashMap<>();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        linkedHashMap.put(OrderChargeInfo.class, new AppealAdapter(context));
        return linkedHashMap;
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        // The parent's title bar setup runs first, then the title is set to the order detail
        // string.
        super.initTitleBar(titleBar);
        if(titleBar!=null) {
            titleBar.setTitle(getString(R.string.order_detail));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void showOrderDetail(OrderChargeInfo orderChargeInfo) {
        if (orderChargeInfo == null){
            Intrinsics.checkNotNullParameter(null, "orderChargeInfo");
            throw null;
        }
        // Refresh is turned off once a detail arrives. The items are cleared before the add, so a
        // repeated result still leaves exactly one row.
        setRefreshEnabled(false);
        List<Object> items = getItems();
        items.clear();
        items.add(orderChargeInfo);
        runBlocking();
    }

    @Override
    public void showStatus(String string) {
    }

    @Override
    public void onDataReceived(List<?> list) {
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        if (rootView == null){
            Intrinsics.checkNotNullParameter(null, "rootView");
            throw null;
        }
        // R.layout.view_full_list must contain a recycler_view of type TTDataListView. Otherwise
        // the null check or the cast throws.
        View findViewById = rootView.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.recycler_view)");
        return (TTDataListView)findViewById;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is shown before the request is made. The success and error consumers receive the
        // view and handle the outcome.
        showLoading();
        RequestManagerPresenter pre = getPresenter();
        String str = orderId;
        // orderId starts as "", so it is null only if something assigns null to it, and that case
        // throws.
        if (str != null) {
            AppealDetailView appealView = pre.view;
            // The view is assigned in onCreate, so the request is skipped only if that assignment
            // was later undone.
            if (appealView != null) {
                ViewUtils.showLoading(appealView, null, 1, null);
                // The service call is wrapped first by applySchedulers and then by bindToLifecycle
                // before subscribing. Results go to AppealDetailSuccessConsumer and failures to
                // AppealDetailErrorConsumer, and both hold the same view.
                Disposable disposable = pre.bindToLifecycle(ViewUtils.applySchedulers(pre.requestManager.service.getOrderAppealDetail(str)))
                        .subscribe(new AppealDetailSuccessConsumer(appealView),
                                new AppealDetailErrorConsumer(appealView));
                Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.getOrderA\u2026msg) }\n                })");
                pre.addDisposable(disposable);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "orderId");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestManagerPresenter pre = getPresenter();
        // The presenter's view must be set here, before onActivityCreated reads pre.view.
        pre.view = this;
        Bundle arguments = getArguments();
        // A missing bundle and a missing or empty id take the same path: show the error_arguments
        // string as a toast and finish the activity. In that case orderId stays "".
        if (arguments == null) {
            String arguments_error = ResourceUtils.getString(R.string.error_arguments);
            Intrinsics.checkNotNullExpressionValue(arguments_error, "ResourceHelper.getString(R.string.error_arguments)");
            showToast(arguments_error);
            finishActivity();
            return;
        }
        String extra_order_id = arguments.getString("extra_order_id");
        // Example: a bundle with extra_order_id set to "" fails the length check and is handled
        // like a missing bundle.
        if (extra_order_id == null || extra_order_id.length() == 0) {
            String arguments_error = ResourceUtils.getString(R.string.error_arguments);
            Intrinsics.checkNotNullExpressionValue(arguments_error, "ResourceHelper.getString(R.string.error_arguments)");
            showToast(arguments_error);
            finishActivity();
            return;
        }
        orderId = extra_order_id;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * 查看申诉的适配器
     */
    public final class AppealAdapter extends ViewHolderDelegate<OrderChargeInfo, BViewHolder> {

        public ImageGridAdapter buyerImageAdapter;
        public ImageGridAdapter sellerImageAdapter;

        /**
         * The context is only checked for null. When the adapter needs a context, it uses
         * requireActivity().
         */
        public AppealAdapter(Context context) {
            super();
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        }

        @Override
        public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            if (inflater == null){
                Intrinsics.checkNotNullParameter(null, "inflater");
                throw null;
            }
            if (parent == null){
                Intrinsics.checkNotNullParameter(null, "parent");
                throw null;
            }
            // The row is inflated against parent without being attached, so the parent's layout
            // params apply and the list attaches the row itself.
            View convertView = inflater.inflate(R.layout.item_appeal_detail, parent, false);
            return new BViewHolder(convertView);
        }

        @Override
        public void bindViewHolder(BViewHolder holder, OrderChargeInfo item) {
            if (holder == null){
                Intrinsics.checkNotNullParameter(null, "holder");
                throw null;
            }
            if (item == null){
                Intrinsics.checkNotNullParameter(null, "item");
                throw null;
            }

            // 申诉id
            String appealOrderId = item.getAppealOrderId();
            // Each field is found in holder.itemView with findViewById on every bind. The null
            // checks throw, naming the view, if item_appeal_detail lacks one of these ids.
            View mView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView, "holder.itemView");
            TextView order_id = (TextView)mView.findViewById(R.id.order_id);
            Intrinsics.checkNotNullExpressionValue(order_id, "holder.itemView.order_id");
            order_id.setText(appealOrderId);

            // 游戏图标
            String gameIconUrl = item.getGameIconUrl();
            View mView1 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView1, "holder.itemView");
            // The game icon loads with a placeholder and the platform icon with a fallback,
            // through two different ImageLoader calls.
            ImageLoader.INSTANCE.loadUrlWithPlaceholder(gameIconUrl, (SimpleDraweeView)mView1.findViewById(R.id.game_icon));

            // 平台图标
            String platformIconUrl = item.getPlatformIconUrl();
            View mView2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView2, "holder.itemView");
            ImageLoader.INSTANCE.loadUrlWithFallback(platformIconUrl, (SimpleDraweeView)mView2.findViewById(R.id.platform_icon));

            // 游戏名
            String gameName = item.getGameName();
            View mView3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView3, "holder.itemView");
            TextView game_name = (TextView)mView3.findViewById(R.id.game_name);
            Intrinsics.checkNotNullExpressionValue(game_name, "holder.itemView.game_name");
            game_name.setText(gameName);

            // 用户名
            String userGameAccount = item.getUserGameAccount();
            View mView4 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView4, "holder.itemView");
            TextView user_name = (TextView)mView4.findViewById(R.id.user_name);
            Intrinsics.checkNotNullExpressionValue(user_name, "holder.itemView.user_name");
            user_name.setText(userGameAccount);

            // 充值时间
            String chargeTime = TimeUtil.formatDateTime(item.getCtime());
            View mView5 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView5, "holder.itemView");
            TextView time = (TextView)mView5.findViewById(R.id.time);
            Intrinsics.checkNotNullExpressionValue(time, "holder.itemView.time");
            time.setText(chargeTime);

            // 充值平台
            String platformName = item.getPlatformName();
            View mView6 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView6, "holder.itemView");
            TextView platform_name = (TextView)mView6.findViewById(R.id.platform_name);
            Intrinsics.checkNotNullExpressionValue(platform_name, "holder.itemView.platform_name");
            platform_name.setText(platformName);

            // 金额
            String priceTxt = ViewUtils.formatPrice(item.getPrice());
            View mView7 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView7, "holder.itemView");
            TextView charge_price = (TextView)mView7.findViewById(R.id.price);
            Intrinsics.checkNotNullExpressionValue(charge_price, "holder.itemView.price");
            // The formatted price is inserted into the R.string.charge_price template rather than
            // shown on its own.
            charge_price.setText(ResourceUtils.getFormattedString(R.string.charge_price, priceTxt));

            View mView8 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView8, "holder.itemView");
            TextView status = (TextView) mView8.findViewById(R.id.status);
            Intrinsics.checkNotNullExpressionValue(status, "holder.itemView.status");
            // The status text is set exactly as getOrderStatusFormat returns it.
            status.setText(item.getOrderStatusFormat());

            View mViewA9 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mViewA9, "holder.itemView");
            TextView appeal_desc = (TextView) mViewA9.findViewById(R.id.appeal_desc);
            Intrinsics.checkNotNullExpressionValue(appeal_desc, "holder.itemView.appeal_desc");
            // The buyer's reason and contact info are set as given, with no fallback for missing
            // values, unlike the appeal result below.
            appeal_desc.setText(item.getBuyerAppealReason());

            View mView9 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mView9, "holder.itemView");
            TextView appeal_contact = (TextView) mView9.findViewById(R.id.appeal_contact);
            Intrinsics.checkNotNullExpressionValue(appeal_contact, "holder.itemView.appeal_contact");
            appeal_contact.setText(item.getBuyerContactInfo());

            // 买家上传的图片
            List<String> buyerImgList = StringUtils2.split(item.getBuyerAppealPic(), new String[]{","}, false, 0, 6);
            // The buyer picture field is split on commas into a list. A new adapter is created on
            // every bind and replaces the one in the field, so the field always refers to the grid
            // of the last bound row.
            buyerImageAdapter = new ImageGridAdapter(requireActivity(), 5, null);
            ImageGridAdapter buyerImageAdapter = this.buyerImageAdapter;
            if (buyerImageAdapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Both grids turn off deleting and the add entry, so they only display images.
            buyerImageAdapter.setDeletable(false);
            ImageGridAdapter buyerImageAdapter2 = this.buyerImageAdapter;
            if (buyerImageAdapter2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            buyerImageAdapter2.setShowAdd(false);
            ImageGridAdapter buyerImageAdapter3 = this.buyerImageAdapter;
            if (buyerImageAdapter3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            buyerImageAdapter3.setData(buyerImgList);
            View mViewBV10 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mViewBV10, "holder.itemView");
            MyGridView buyer_img = (MyGridView)mViewBV10.findViewById(R.id.buyer_img);
            Intrinsics.checkNotNullExpressionValue(buyer_img, "holder.itemView.buyer_img");
            buyer_img.setAdapter(this.buyerImageAdapter);

            // 商家上传的图片
            String appealResultPic = item.getAppealResultPic();
            // Unlike the buyer field, a null seller field is not split. The list stays null and
            // the grid is hidden below.
            List<String> sellerImgList = appealResultPic != null ? StringUtils2.split(appealResultPic, new String[]{","}, false, 0, 6) : null;
            sellerImageAdapter = new ImageGridAdapter(requireActivity(), 9, null);
            ImageGridAdapter sellerImageAdapter = this.sellerImageAdapter;
            if (sellerImageAdapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            sellerImageAdapter.setDeletable(false);
            ImageGridAdapter sellerImageAdapter2 = this.sellerImageAdapter;
            if (sellerImageAdapter2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            sellerImageAdapter2.setShowAdd(false);
            ImageGridAdapter sellerImageAdapter3 = this.sellerImageAdapter;
            if (sellerImageAdapter3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            sellerImageAdapter3.setData(sellerImgList);
            View mViewBV11 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mViewBV11, "holder.itemView");
            MyGridView seller_img = (MyGridView)mViewBV11.findViewById(R.id.seller_img);
            Intrinsics.checkNotNullExpressionValue(seller_img, "holder.itemView.seller_img");
            seller_img.setAdapter(this.sellerImageAdapter);
            // Visibility is set to VISIBLE first because holders are reused. A grid hidden for an
            // earlier item with no result pictures must be shown again for one that has them.
            seller_img.setVisibility(View.VISIBLE);
            String appealResultPic2 = item.getAppealResultPic();
            if (appealResultPic2 == null) {
                seller_img.setVisibility(View.GONE);
            }

            View mViews3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(mViews3, "holder.itemView");
            TextView appealResult = (TextView) mViews3.findViewById(R.id.appeal_result);
            Intrinsics.checkNotNullExpressionValue(appealResult, "holder.itemView.appeal_result");
            String itemAppealResult = item.getAppealResult();
            // A null appeal result is replaced by a fixed in-progress message, so the field is
            // never left blank.
            if(itemAppealResult==null){
                itemAppealResult = "处理中，请耐心等待……";
            }
            appealResult.setText(itemAppealResult);
        }
    }
}
