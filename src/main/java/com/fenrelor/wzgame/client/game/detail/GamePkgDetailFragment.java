/*
 * Shows the detail page of one gift package and lets the user claim it or copy its code. onCreate
 * reads gameId and packageId and finishes the activity if either is missing; onActivityCreated
 * then asks the presenter for requestPkgDetail. Through the GamePkgDetailView callbacks,
 * onPkgRemoved fills the whole layout from a GamePkgInfo, and onPkgAdded opens GetPackageDialog
 * with the redeem code. Views are reached through $_findCachedViewById, whose cache onDestroyView
 * clears. Loading is shown as a non-cancelable dialog that showStatus opens and hideLoading
 * closes.
 */
package com.fenrelor.wzgame.client.game.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.widget.dialog.GetPackageDialog;

import java.util.HashMap;

import unnamed.FragmentInjector;
import unnamed.GamePkgDetailPresenter;
import unnamed.GamePkgDetailView;
import unnamed.LoadingDialogUtil;
import unnamed.PkgChargeDataClickDelegate;
import unnamed.PkgRedeemCodeClickDelegate;
import unnamed.ResourceUtils;
import unnamed.TimeUtil;
import unnamed.ViewUtils;

public final class GamePkgDetailFragment extends CustomTitleBarFragment<GamePkgDetailPresenter> implements GamePkgDetailView {
    public int gameId;
    public int packageId;
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pkg_detail;
    }

    @Override
    public void initInjector() {
        FragmentInjector injector = (FragmentInjector) this.buildComponent();
        injector.injectGamePkgDetailFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getPresenter().view = this;
        Bundle arguments = this.getArguments();
        // finishActivity does not end onCreate: the method returns normally and both ids stay 0.
        if (arguments == null) {
            String message = this.getString(R.string.error_arguments);
            this.showToast(message);
            this.finishActivity();
        } else {
            // Bundle.getInt without a default returns 0 for an absent key, so a missing key and an
            // explicit 0 fail the same check.
            this.gameId = arguments.getInt("extra_game_id");
            this.packageId = arguments.getInt("extra_game_packageId");
            if (this.gameId == 0 || this.packageId == 0) {
                String message = this.getString(R.string.error_arguments);
                this.showToast(message);
                this.finishActivity();
            }

        }
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle(this.getString(R.string.game_package_detail));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is issued here, once the view exists, so callbacks that look up views
        // through getView can find them.
        this.getPresenter().requestPkgDetail(this.gameId, this.packageId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onPkgAdded(GamePkgInfo gamePkgInfo) {
        // A null redeem code opens nothing. Otherwise the code and bundle id are passed under the
        // same keys GPkgFragment uses.
        if (gamePkgInfo.getRedeemCode() != null) {
            String redeemCode = gamePkgInfo.getRedeemCode();
            String gameBundleId = gamePkgInfo.getGameBundleId();
            GetPackageDialog dialog = new GetPackageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("extra_package_code", redeemCode);
            bundle.putString("extra_game_bundle_id", gameBundleId);
            dialog.setArguments(bundle);
            dialog.show(this.getChildFragmentManager(), null);
        }

    }

    @Override
    public void onPkgRemoved(GamePkgInfo info) {
        // A claimed package swaps the button to copying the code and reveals the code group.
        // Unclaimed packages get a claim click instead.
        if (info.didReceived()) {
            TextView pkgGet = (TextView) this.$_findCachedViewById(R.id.pkg_get);
            pkgGet.setText(ResourceUtils.getString(R.string.redeem_code_copy_hint));
            TextView pkgGetButton = (TextView) this.$_findCachedViewById(R.id.pkg_get);
            ViewUtils.setOnClick(pkgGetButton, new PkgRedeemCodeClickDelegate(this, info, null));
            Group redeemCodeGroup = (Group) this.$_findCachedViewById(R.id.group_redeem_code);
            redeemCodeGroup.setVisibility(View.VISIBLE);
            TextView copyRedeemCode = (TextView) this.$_findCachedViewById(R.id.copy_redeem_code);
            copyRedeemCode.setText(info.getRedeemCode());
        } else {
            // Charge packages put their amount string into the limit hint, and other packages show
            // the plain claim text. Both cases then use PkgChargeDataClickDelegate for the click.
            if (info.isChargePkg()) {
                TextView pkgGet = (TextView) this.$_findCachedViewById(R.id.pkg_get);
                String packageAmounts = info.getPackageAmountsByString();
                pkgGet.setText(ResourceUtils.formatString(R.string.pkg_limit_hint, packageAmounts));
            } else {
                TextView pkgGet = (TextView) this.$_findCachedViewById(R.id.pkg_get);
                pkgGet.setText(ResourceUtils.getString(R.string.receivce));
            }
            TextView pkgGet = (TextView) this.$_findCachedViewById(R.id.pkg_get);
            ViewUtils.setOnClick(pkgGet, new PkgChargeDataClickDelegate(this, info, null));
        }

        TextView textView = (TextView) this.$_findCachedViewById(R.id.desc);
        textView.setText(info.getPackageContent());
        textView = (TextView) this.$_findCachedViewById(R.id.usage);
        textView.setText(info.getPackageMetho());
        textView = (TextView) this.$_findCachedViewById(R.id.name);
        textView.setText(info.getPkgName());
        TextView pkgLeft = (TextView) this.$_findCachedViewById(R.id.pkg_left);
        int packageRemain = info.getPackageRemain();
        int packageTotal = info.getPackageTotal();
        // Stock level: none, all claimed, plenty (more than 30% left) or running low
        String remainStatus;
        // Checking the total first keeps the division below from dividing by zero. For example, 3
        // left of 10 gives 0.3, which is not above 0.3, so the status is 紧张, while 4 of 10 gives
        // 0.4 and is 充足. A negative remain gives a negative ratio and also lands on 紧张.
        if (packageTotal <= 0) {
            remainStatus = "无礼包";
        } else if (packageRemain == 0) {
            remainStatus = "已领完";
        } else if ((float) packageRemain / packageTotal > 0.3F) {
            remainStatus = "充足";
        } else {
            remainStatus = "紧张";
        }

        pkgLeft.setText(ResourceUtils.formatString(R.string.pkg_remain_hint, remainStatus));

        // Times arrive as numeric strings. A null or non-numeric value makes Long.parseLong throw;
        // the exception is swallowed, and the time text keeps whatever it showed before.
        try {
            if (info.isChargePkg()) {
                // Only limited charge packages show a start-to-end range. Other charge packages
                // and non-charge packages both show the expiry time.
                if (info.isLimitChargePkg()) {
                    TextView time = (TextView) this.$_findCachedViewById(R.id.time);
                    time.setText(ResourceUtils.formatString(R.string.charge_duration_time_hint,
                            TimeUtil.formatDate(Long.parseLong(info.getRecLimitStartTime())),
                            TimeUtil.formatDate(Long.parseLong(info.getRecLimitEndTime()))));
                } else {
                    TextView time = (TextView) this.$_findCachedViewById(R.id.time);
                    time.setText(ResourceUtils.formatString(R.string.dead_line_hint,
                            TimeUtil.formatDate(Long.parseLong(info.getExpTime()))));
                }
            } else {
                TextView time = (TextView) this.$_findCachedViewById(R.id.time);
                time.setText(ResourceUtils.formatString(R.string.dead_line_hint,
                        TimeUtil.formatDate(Long.parseLong(info.getExpTime()))));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRefresh() {
        // Refresh on this page closes the activity instead of reloading.
        this.finishActivity();
    }

    @Override
    public void showStatus(String status) {
        // The status text is ignored. The user cannot cancel this dialog, so each call needs a
        // matching hideLoading.
        LoadingDialogUtil.showNonCancelableLoading(this.requireContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    /**
     * Returns the cached view for an id, or looks it up in the current root and caches it. Before
     * the view exists, or once getView is null, it returns null without caching. The callers in
     * onPkgRemoved cast and use the result without checking, so they need a live view. A failed
     * lookup stores null, which the next call treats as a miss.
     */
    public View $_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
