/*
 * Runs the game-charge form screen: it shows the chosen game platform with its two discount lines,
 * the user's avatar, and four inputs (account, amount, QQ, remark), and keeps the charge button's
 * enabled state in line with the presenter's canSubmit(). onCreate binds the ChargeNavigator
 * presenter to this fragment, subscribes the presenter to login-status and platform-selected
 * events on RxBus, and copies an optional platform from the arguments into the presenter.
 * initViews then attaches the click coroutines and draws the initial state, and afterwards the
 * presenter drives the screen through the ChargeView callbacks. All view lookups go through an
 * id-to-view map that onDestroyView empties.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.client.BottomNavTabCustomTitleBarFragment;
import com.fenrelor.wzgame.client.game.mvp.ChargeLoginStatusConsumer;
import com.fenrelor.wzgame.client.game.mvp.PlatformGameSelectedConsumer;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.InputItemView;
import com.fenrelor.wzgame.widget.NestEditText;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.DismissClickListener3;
import unnamed.ChargeFocusListener;
import unnamed.ChargeMainPageCoroutine;
import unnamed.ChargeNavigator;
import unnamed.ChargeOrderInfo;
import unnamed.ChargeSubmitCoroutine;
import unnamed.ChargeView;
import unnamed.ConfirmClickListener;
import unnamed.CountDownDialogBuilder;
import unnamed.CountDownDialogParams;
import unnamed.FragmentInjector;
import unnamed.GameChargeFaqCoroutine;
import unnamed.GameChargeFragmentInitCoroutine;
import unnamed.GameChargeFragmentViewCreatedCoroutine;
import unnamed.ImageLoader;
import unnamed.LoadingDialogUtil;
import unnamed.LoginStatusEvent;
import unnamed.NavigationHelper;
import unnamed.PlatformGameSelectedEvent;
import unnamed.ResourceUtils;
import unnamed.RxBus;
import unnamed.SimpleCacheHelper;
import unnamed.ViewUtils;

public final class GameChargeFragment extends BottomNavTabCustomTitleBarFragment<ChargeNavigator>
        implements ChargeView {
    /**
     * Set by initTitleBar from the inflated title layout, even when no title bar is passed;
     * homePageCoroutine and showAvatar skip their work while it is still null.
     */
    public SimpleDraweeView avatarView;
    /**
     * Maps a view id to its looked-up View; created lazily by _$_findCachedViewById and emptied by
     * clearCachedViews.
     */
    public HashMap _$_findViewCache;

    // Accessors used by the click coroutines.
    public static final void access$reportChargeButtonClick(GameChargeFragment fragment) {
        fragment.reportChargeButtonClick();
    }

    public static final void access$reportOrderRecordClick(GameChargeFragment fragment) {
        fragment.reportOrderRecordClick();
    }

    public static final void access$reportProblemClick(GameChargeFragment fragment) {
        fragment.reportProblemClick();
    }

    public static final void access$reportSelectGameClick(GameChargeFragment fragment) {
        fragment.reportSelectGameClick();
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectGameChargeFragment(this);
    }

    @Override
    public void initViews() {
        // The base views come first because the steps below look up views in the inflated layout.
        super.initViews();
        viewCreatedCoroutine();
        qaCoroutine();
        submitCoroutine();
        homePageCoroutine();
        // Runs last; it reads presenter.view and presenter.platformInfo, which onCreate has
        // already set.
        chargeAreaCoroutine();
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        // Inflated with no parent, so the root's layout params come from the explicit MATCH_PARENT
        // × WRAP_CONTENT params given to addCenterView below.
        View topBar = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_title,null);
        View title = topBar.findViewById(R.id.search_container);
        // Only the avatar from this layout is used; the search box is hidden.
        title.setVisibility(View.GONE);
        avatarView = (SimpleDraweeView) topBar.findViewById(R.id.title_avatar);

        if (titleBar != null) {
            //添加title
            titleBar.clearCenterView();
            titleBar.addCenterView(
                    topBar,
                    R.id.title_search,
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            titleBar.setTitle(getString(R.string.game_charge));
            // The order-record button exists only when a title bar is passed; a click runs
            // GameChargeFragmentInitCoroutine with the bar, this fragment and the inflated layout.
            Button orderRecordButton = titleBar.addRightTextButton(getString(R.string.order_record), R.id.topbar_right_text);
            ViewUtils.onClick(
                    orderRecordButton,
                    new GameChargeFragmentInitCoroutine(
                            titleBar,
                            null,
                            this,
                            topBar));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is destroyed, so a recreated view never gets Views
        // from the old hierarchy.
        clearCachedViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChargeNavigator presenter = getPresenter();
        // The presenter reaches the screen through this field, for example in chargeAreaCoroutine
        // and the cache path of other screens.
        presenter.view = this;
        // Both subscriptions are handed to the presenter with addDisposable, so the presenter owns
        // their lifetime rather than this fragment.
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(LoginStatusEvent.class, new ChargeLoginStatusConsumer(presenter, this)));
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(PlatformGameSelectedEvent.class, new PlatformGameSelectedConsumer(presenter, this)));
        Bundle args = getArguments();
        // Without arguments the presenter's current platformInfo is kept.
        if (args == null) return;
        // The key must match the caller's Bundle key, and the stored value must be a
        // GamePlatformInfo, or the cast throws.
        GamePlatformInfo platformInfo = (GamePlatformInfo) args.getSerializable("extra_platform_info");
        if (platformInfo != null) {
            getPresenter().platformInfo = platformInfo;
        }
    }

    private void viewCreatedCoroutine() {
        // Tapping the game row runs GameChargeFragmentViewCreatedCoroutine, which is reached
        // through the access$ helpers above for reporting.
        ConstraintLayout gameItemContainer = (ConstraintLayout) _$_findCachedViewById(R.id.game_item_container);
        ViewUtils.onClick(
                gameItemContainer,
                new GameChargeFragmentViewCreatedCoroutine(
                        this,
                        null));
    }

    private void qaCoroutine() {
        RoundTextView qa = (RoundTextView) _$_findCachedViewById(R.id.qa);
        ViewUtils.onClick(
                qa,
                new GameChargeFaqCoroutine(
                        this,
                        null));
    }

    private void submitCoroutine() {
        // Tapping the charge button runs ChargeSubmitCoroutine.
        TextView charge = (TextView) _$_findCachedViewById(R.id.charge);
        ViewUtils.onClick(
                charge,
                new ChargeSubmitCoroutine(
                        this,
                        null));
    }

    private void homePageCoroutine() {
        SimpleDraweeView avatarView = this.avatarView;
        // No handler is attached if initTitleBar has not set the avatar yet.
        if (avatarView != null) {
            ViewUtils.onClick(
                    avatarView,
                    new ChargeMainPageCoroutine(
                            null));
        }
    }

    private void chargeAreaCoroutine() {
        TextView charge = (TextView) _$_findCachedViewById(R.id.charge);
        // The button is enabled from canSubmit() before any platform is drawn; showPlatform and
        // resetPlatform recompute it whenever the platform changes.
        charge.setEnabled(getPresenter().canSubmit());
        ChargeNavigator presenter = getPresenter();
        GamePlatformInfo platformInfo = presenter.platformInfo;
        if(platformInfo != null){
            // Goes through presenter.view, which onCreate set to this fragment, so this calls this
            // fragment's own showPlatform.
            ChargeView view = presenter.view;
            if(view != null){
                view.showPlatform(platformInfo);
            }
        }
        ChargeView view = presenter.view;
        if(view != null){
            // The login flag and avatar URL are read from the presenter's userManager at this
            // moment; later changes arrive through the LoginStatusEvent subscription.
            view.showAvatar(presenter.userManager.isLoggedIn(), presenter.userManager.getAvatarUrl());
        }

        // Each input's inner NestEditText (input_content) gets its own shared focus listener from
        // ChargeFocusListener, one per field.
        InputItemView itemAccount = (InputItemView) _$_findCachedViewById(R.id.item_account);
        ((NestEditText) itemAccount.findViewCached(R.id.input_content)).setOnFocusChangeListener(ChargeFocusListener.accountListener);
        InputItemView itemAmount = (InputItemView) _$_findCachedViewById(R.id.item_amount);
        ((NestEditText) itemAmount.findViewCached(R.id.input_content)).setOnFocusChangeListener(ChargeFocusListener.amountListener);
        InputItemView itemQq = (InputItemView) _$_findCachedViewById(R.id.item_qq);
        ((NestEditText) itemQq.findViewCached(R.id.input_content)).setOnFocusChangeListener(ChargeFocusListener.qqListener);
        InputItemView itemRemark = (InputItemView) _$_findCachedViewById(R.id.item_remark);
        ((NestEditText) itemRemark.findViewCached(R.id.input_content)).setOnFocusChangeListener(ChargeFocusListener.remarkListener);
    }

    public final void reportChargeButtonClick() {
        // Each report records an event under the charge main page name; both strings come from
        // resources.
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Charge_Main_Page), ResourceUtils.getString(R.string.Charge_Button_Click));
    }

    public final void reportProblemClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Charge_Main_Page), ResourceUtils.getString(R.string.PersonalCenter_Problem_Click));
    }

    public final void reportSelectGameClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Charge_Main_Page), ResourceUtils.getString(R.string.Charge_SelectGame_Click));
    }

    public final void reportOrderRecordClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Charge_Main_Page), ResourceUtils.getString(R.string.Charge_OrderRecord_Click));
    }

    @Override
    public void showPlatform(GamePlatformInfo platform) {
        // A null platform takes the same path as resetPlatform.
        if (platform != null) {
            View platformGroup = (Group) _$_findCachedViewById(R.id.platform_group);
            platformGroup.setVisibility(View.VISIBLE);
            TextView charge = (TextView) _$_findCachedViewById(R.id.charge);
            // Re-evaluated after the platform group is shown, because canSubmit() can depend on
            // the selected platform.
            charge.setEnabled(getPresenter().canSubmit());

            // Any exception from loading the game icon is swallowed, so the names and discount
            // texts below are still filled in.
            try {
                SimpleDraweeView gameIcon = (SimpleDraweeView) _$_findCachedViewById(R.id.game_icon);
                ImageLoader.INSTANCE.loadImage(platform.getIconUrl(), gameIcon);
            } catch (Exception e) {
            }
            // The TT Wan Plus platform uses the bundled tt_icon and a fixed name string; every
            // other platform uses its own icon URL and getGamePlatform().
            if (platform.isTTwanPlusPlatform()) {
                Context context = requireContext();
                int resId = R.mipmap.tt_icon;
                SimpleDraweeView platformIcon = (SimpleDraweeView) _$_findCachedViewById(R.id.platform_icon);
                ImageLoader.INSTANCE.loadLocalImage(context, resId, platformIcon);
                TextView platformName = (TextView) _$_findCachedViewById(R.id.platform_name);
                platformName.setText(ResourceUtils.getString(R.string.tt_wan_plus));
            } else {
                String platformIconUrl = platform.getPlatformIconUrl();
                SimpleDraweeView platformIcon = (SimpleDraweeView) _$_findCachedViewById(R.id.platform_icon);
                ImageLoader.INSTANCE.loadPlatformImage(platformIconUrl, platformIcon);
                TextView platformName = (TextView) _$_findCachedViewById(R.id.platform_name);
                platformName.setText(platform.getGamePlatform());
            }
            TextView gameName = (TextView) _$_findCachedViewById(R.id.game_name);
            gameName.setText(platform.getGameName());
            TextView selectGameGoTvSecond = (TextView) _$_findCachedViewById(R.id.select_game_go_tv_second);
            selectGameGoTvSecond.setVisibility(View.VISIBLE);
            // The second line formats getDiscountOrigin(), while the first line below formats
            // getDiscount() and turns pink.
            selectGameGoTvSecond.setText(getString(R.string.game_charge_second_discount, platform.getDiscountOrigin()));

            ((TextView) _$_findCachedViewById(R.id.select_game_go_tv)).setTextColor(ResourceUtils.getColor(R.color.pink_fc4e58));
            TextView selectGameGoTv = (TextView) _$_findCachedViewById(R.id.select_game_go_tv);
            selectGameGoTv.setText(getString(R.string.game_charge_first_discount, platform.getDiscount()));
        } else {
            resetPlatform();
        }
    }

    @Override
    public void resetPlatform() {
        // Does everything resetForm does, and also hides the platform group, reloads the game icon
        // and recomputes the charge button's state.
        SimpleDraweeView gameIcon = (SimpleDraweeView) _$_findCachedViewById(R.id.game_icon);
        ImageLoader.INSTANCE.loadImage("", gameIcon);
        View platformGroup = (Group) _$_findCachedViewById(R.id.platform_group);
        platformGroup.setVisibility(View.GONE);
        TextView charge = (TextView) _$_findCachedViewById(R.id.charge);
        // Recomputed after the platform group is hidden, so the button reflects the cleared
        // selection.
        charge.setEnabled(getPresenter().canSubmit());
        ((TextView) _$_findCachedViewById(R.id.select_game_go_tv)).setTextColor(ResourceUtils.getColor(R.color.gray_999999));
        TextView selectGameGoTv = (TextView) _$_findCachedViewById(R.id.select_game_go_tv);
        selectGameGoTv.setText(getString(R.string.select_game_hint));
        TextView selectGameGoTvSecond = (TextView) _$_findCachedViewById(R.id.select_game_go_tv_second);
        selectGameGoTvSecond.setVisibility(View.GONE);
        ((InputItemView) _$_findCachedViewById(R.id.item_account)).setEditContent(null);
        ((InputItemView) _$_findCachedViewById(R.id.item_amount)).setEditContent(null);
        ((InputItemView) _$_findCachedViewById(R.id.item_qq)).setEditContent(null);
        ((InputItemView) _$_findCachedViewById(R.id.item_remark)).setEditContent(null);
    }

    @Override
    public void resetForm() {
        ((InputItemView) _$_findCachedViewById(R.id.item_account)).setEditContent(null);
        ((InputItemView) _$_findCachedViewById(R.id.item_amount)).setEditContent(null);
        ((InputItemView) _$_findCachedViewById(R.id.item_qq)).setEditContent(null);
        ((InputItemView) _$_findCachedViewById(R.id.item_remark)).setEditContent(null);
        ((TextView) _$_findCachedViewById(R.id.select_game_go_tv)).setTextColor(ResourceUtils.getColor(R.color.gray_999999));
        // Unlike resetPlatform, this keeps the platform group and the button state. refreshCharge
        // relies on this: it calls showPlatform next, which turns the hint pink again and re-shows
        // both discount lines.
        TextView selectGameGoTv = (TextView) _$_findCachedViewById(R.id.select_game_go_tv);
        selectGameGoTv.setText(getString(R.string.select_game_hint));
        TextView selectGameGoTvSecond = (TextView) _$_findCachedViewById(R.id.select_game_go_tv_second);
        selectGameGoTvSecond.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(String text) {
        // The text argument is ignored; the dialog is always shown with a null message.
        LoadingDialogUtil.showLoading(requireContext(),null,true);
    }

    @Override
    public void showAvatar(boolean isLogin, String avatarUrl) {
        SimpleDraweeView avatarView = this.avatarView;
        if (avatarView != null) {
            // Logged-out users see the bundled ic_user image instead of a remote avatar.
            if (isLogin) {
                ImageLoader.INSTANCE.loadAvatar(avatarUrl, avatarView);
            } else {
                Context context = avatarView.getContext();
                ImageLoader.INSTANCE.loadLocalImage(context, R.mipmap.ic_user, avatarView);
            }
        }
    }

    @Override
    public void showChargeTip(final DialogInterface.OnClickListener onConfirmClick) {
        FragmentActivity activity = requireActivity();
        CountDownDialogParams params = new CountDownDialogParams();
        params.fragmentManager = activity.getSupportFragmentManager();
        params.title = null;
        params.content = "";
        // The countdown lasts 4 * 1000 = 4000 ms.
        params.countTime = 4 * 1000L;
        params.dismissListener = null;
        params.cancelListener = null;
        CountDownDialogBuilder dialogBuilder = new CountDownDialogBuilder(params);
        ConfirmClickListener confirmClickListener = new ConfirmClickListener(onConfirmClick);
        // The button texts, listeners and layout are set on dialogBuilder.params after the builder
        // is built and before show(), so they take effect when it is shown.
        CountDownDialogParams dialogParams = dialogBuilder.params;
        dialogParams.positiveText = "提交充值";
        dialogParams.positiveListener = confirmClickListener;
        // The cancel button uses the shared DismissClickListener3 instance; only the confirm
        // button runs the caller's listener.
        DismissClickListener3 cancelListener = DismissClickListener3.INSTANCE;
        dialogParams.negativeText = "取消";
        dialogParams.negativeListener = cancelListener;
        dialogParams.layoutResId = R.layout.dialog_charge_tip;
        dialogBuilder.show();
    }

    /**
     * The form passed its checks: the charge tip counts down, and its confirm button opens the
     * confirmation page for the order (login-guarded).
     */
    @Override
    public void showChargeConfirm(final ChargeOrderInfo order) {
        showChargeTip(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // requireContext() runs at click time, so it throws IllegalStateException if the
                // fragment has been detached since the dialog opened.
                NavigationHelper.INSTANCE.toGameChargeConfirm(requireContext(), order.platformInfo,
                        order.gameAccount, order.userQq, order.price, order.remark);
            }
        });
    }

    /** The user changed: the inputs are cleared and the selected platform is shown again. */
    @Override
    public void refreshCharge() {
        // The form is cleared first, and then the platform is redrawn from the presenter's current
        // value; with a null platform this falls through to resetPlatform.
        resetForm();
        showPlatform(getPresenter().platformInfo);
    }

    /** A newly chosen platform starts from an empty form. */
    @Override
    public void refreshPlatforms() {
        refreshCharge();
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_charge;
    }

    /**
     * On a cache hit the stored View is returned. On a miss the view is searched from getView()
     * and the result is stored. It returns null while no view root exists, so the callers here,
     * which dereference the result, must run only between view creation and destruction.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too; because get() then returns null again, the next call
            // for that id searches the root again.
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
