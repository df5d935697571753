/*
 * Shows a charge order for confirmation before payment. onCreate reads platform info, account,
 * userQq, price and remark from the arguments, and closes the activity when a required value is
 * missing. initViews fills the views, computes the two discounted amounts and binds the submit
 * button to a GameChargeSubmitCoroutine. The presenter reports back through OrderChargeCallback:
 * showStatus and hideLoading drive a loading dialog the user cannot dismiss, and onOrderCharged
 * opens the order success screen and finishes this one. Return and submit clicks are recorded as
 * events through SimpleCacheHelper.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.widget.InputItemView;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.HashMap;

import unnamed.ChargeConfirmClickListener;
import unnamed.GameChargeConfirmPresenter;
import unnamed.FragmentInjector;
import unnamed.GameChargeSubmitCoroutine;
import unnamed.ImageLoader;
import unnamed.LoadingDialogUtil;
import unnamed.NavigationHelper;
import unnamed.OrderChargeCallback;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public final class GameChargeConfirmFragment extends CustomTitleBarFragment<GameChargeConfirmPresenter> implements OrderChargeCallback {


    /**
     * Game account from the arguments; an empty value fails the check in onCreate.
     */
    @NonNull
    public String gameAccount = "";

    /**
     * userQq value from the arguments; it is required and checked in onCreate the same way as the
     * account.
     */
    @NonNull
    public String userQq = "";
    /**
     * Price from the arguments; zero fails the check in onCreate.
     */
    public float price;

    /**
     * Optional remark; when it is empty, the remark field shows "无".
     */
    @NonNull
    public String remark = "";

    /**
     * Platform and game data from the arguments. It is required, and initViews binds nothing while
     * it is null.
     */
    @Nullable
    public GamePlatformInfo platformInfo;

    /**
     * Id-to-view cache, filled by getViewById and cleared in onDestroyView.
     */
    public HashMap cachedViews6;

    /**
     * Static accessors that expose the argument values and the two tracking calls to code outside
     * the instance.
     */
    public static final String access$getGameAccount$p(GameChargeConfirmFragment fragment) {
        return fragment.gameAccount;
    }

    public static final float access$getPrice$p(GameChargeConfirmFragment fragment) {
        return fragment.price;
    }

    public static final String access$getRemark$p(GameChargeConfirmFragment fragment) {
        return fragment.remark;
    }

    public static final String access$getUserQq$p(GameChargeConfirmFragment fragment) {
        return fragment.userQq;
    }

    public static final void access$trackReturnClick(GameChargeConfirmFragment fragment) {
        fragment.trackReturnClick();
    }

    public static final void access$trackSubmitClick(GameChargeConfirmFragment fragment) {
        fragment.trackSubmitClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_charge_confirm;
    }

    @Override
    public void initInjector() {
        FragmentInjector compent = (FragmentInjector) buildComponent();
        compent.injectGameChargeConfirmFragment(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (platformInfo != null) {
            // An exception while loading the game icon is swallowed, so the rest of the screen
            // still binds.
            try {
                String NewPlatformIcon = platformInfo.getIconUrl();
                ImageLoader imgLoader = ImageLoader.INSTANCE;
                imgLoader.loadImage(NewPlatformIcon, (SimpleDraweeView) getViewById(R.id.game_icon));
            } catch (Exception ignored) {

            }

            // A TTwanPlus platform gets a bundled icon and a name from string resources. Any other
            // platform gets the icon URL and platform name from platformInfo.
            if (platformInfo.isTTwanPlusPlatform()) {
                ImageLoader imgLoader = ImageLoader.INSTANCE;
                imgLoader.loadResource(requireContext(), R.mipmap.tt_icon, (SimpleDraweeView) getViewById(R.id.platform_icon));
                ((TextView) getViewById(R.id.platform_name)).setText(ResourceUtils.getString(R.string.tt_wan_plus));
            } else {
                String platformIcon = platformInfo.getPlatformIconUrl();
                ImageLoader imgLoader = ImageLoader.INSTANCE;
                imgLoader.loadPlatformIcon(platformIcon, (SimpleDraweeView) getViewById(R.id.platform_icon));
                ((TextView) getViewById(R.id.platform_name)).setText(platformInfo.getGamePlatform());
            }
            ((TextView) getViewById(R.id.game_name)).setText(platformInfo.getGameName());


            ((TextView) getViewById(R.id.current_discount)).setText(getString(R.string.game_charge_first_discount, platformInfo.getDiscount()));
            ((TextView) getViewById(R.id.current_discount_second)).setText(getString(R.string.game_charge_second_discount, platformInfo.getDiscountOrigin()));


            ((InputItemView) getViewById(R.id.item_account)).setEditContent(gameAccount);
            ((InputItemView) getViewById(R.id.item_amount)).setEditContent(ViewUtils.formatPrice(price));
            ((InputItemView) getViewById(R.id.item_qq)).setEditContent(userQq);
            ((InputItemView) getViewById(R.id.item_remark)).setEditContent(!StringUtils2.isEmpty(remark) ? remark : "无");


            // Discounted amount = price × discount / 10, computed in BigDecimal. String.valueOf
            // passes the float's short decimal text, not its binary value. Dividing by 10 always
            // terminates, so divide without a rounding mode cannot throw. Example: price 100 and
            // discount 8 give 100.0 × 8 = 800.0, then / 10 = 80.0, shown as "80".
            String strZK = new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(platformInfo.getDiscount())).divide(new BigDecimal(10)).toString();
            // Only a trailing ".00" or ".0" is stripped: "80.00" and "80.0" show as "80", "8.04" is kept.
            strZK = strZK.replaceAll("\\.00$", "");
            strZK = strZK.replaceAll("\\.0$", "");

            // Same calculation with the original discount for the second amount. A result such as
            // "47.50" keeps its trailing zero, because only ".00" and ".0" are stripped.
            String strYJ = new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(platformInfo.getDiscountOrigin())).divide(new BigDecimal(10)).toString();
            strYJ = strYJ.replaceAll("\\.00$", "");
            strYJ = strYJ.replaceAll("\\.0$", "");
            ((TextView) getViewById(R.id.charge)).setText(getString(R.string.pay_price_amount_v2, strZK, strYJ));

            RoundTextView submitBtn = (RoundTextView) getViewById(R.id.submit);
            // The submit button runs a GameChargeSubmitCoroutine built with this fragment and the
            // platform info.
            ViewUtils.coroutine(submitBtn, new GameChargeSubmitCoroutine(this, platformInfo, null));

        }
    }

    @Override
    public void loadData() {
        // Only links the presenter to this view; nothing is loaded here.
        getPresenter().view = this;

    }

    /**
     * 返回按钮
     */
    public final void trackReturnClick() {
        // Records an event keyed by the pay-confirm page string together with the return-click
        // string.
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.PayComfirm_Page), ResourceUtils.getString(R.string.Charge_PayConfirm_Return_Click));
    }

    /**
     * 提交按钮
     */
    public final void trackSubmitClick() {
        // Same page key as the return event, paired with the submit-click string.
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.PayComfirm_Page), ResourceUtils.getString(R.string.Charge_PayConfirm_Summit_Button_Click));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Without a Bundle there is nothing to show, so the activity is closed right away.
        if (args == null) {
            showToast(getString(R.string.error_arguments));
            finishActivity();
            return;
        }
        // The string extras default to "" and the price to 0, so absent keys are caught by the
        // check below.
        platformInfo = (GamePlatformInfo) args.getSerializable("extra_platform_info");
        gameAccount = args.getString("extra_game_account", "");
        userQq = args.getString("extra_user_qq", "");
        price = args.getFloat("extra_price", 0F);
        remark = args.getString("extra_remark", "");

        // Any missing required value shows the error toast and finishes the activity; the remark
        // is the only optional value.
        if (platformInfo == null || gameAccount.equals("") || userQq.equals("") || price == 0f) {
            showToast(getString(R.string.error_arguments));
            finishActivity();
        }
    }


    @Override
    public void initTitleBar(@Nullable CustomTitleBar titleBar) {
        if (titleBar != null) {
            // The back button gets a ChargeConfirmClickListener instead of the default handling,
            // and the title comes from the order_detail string.
            titleBar.getBackButton().setOnClickListener(new ChargeConfirmClickListener(this));
            titleBar.setTitle(getString(R.string.order_detail));
        }
    }

    @Override
    public void showStatus(@Nullable String msg) {
        // The message argument is ignored; a loading dialog the user cannot dismiss is shown
        // instead.
        LoadingDialogUtil.showNonCancelableLoading(requireContext(), null);
    }

    @Override
    public void onOrderCharged(@NotNull OrderChargeInfo orderChargeInfo) {
        NavigationHelper instance = NavigationHelper.INSTANCE;
        Context context = this.requireContext();
        // The success screen receives only the order id, and this activity is finished after that
        // screen is started.
        instance.toGameChargeOrderSuccess(context, orderChargeInfo.getOrderId());
        finishActivity();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void clearCachedViews() {
        HashMap cachedViews = this.cachedViews6;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    /**
     * Returns the cached view, or finds it under the root view and caches it. Returns null while
     * the root view is absent.
     */
    public View getViewById(int viewId) {
        if (this.cachedViews6 == null) {
            this.cachedViews6 = new HashMap();
        }

        View view = (View) this.cachedViews6.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.cachedViews6.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here makes later lookups search the new view hierarchy instead of returning
        // stale views.
        this.clearCachedViews();
    }


}
