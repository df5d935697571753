/*
 * Shows a game's gift-package tab and reacts to package claims. onCreate binds this view to the
 * presenter, subscribes the presenter to GamePkgGetedEvent and LoginStatusEvent on RxBus, and
 * reads gameId. The lazy load then calls requestData, which asks the presenter for
 * requestGameDetail(gameId). Results come back through the GPkgView callbacks. showPkgInfo fills
 * the list, openPkgDialog and hideLoadingDialog bracket a blocking loading dialog, and
 * showRedeemDialog opens a GetPackageDialog carrying the redeem code.
 */
package com.fenrelor.wzgame.client.game.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.client.game.mvp.PkgLoginStatusConsumer;
import com.fenrelor.wzgame.client.game.mvp.GamePkgGotConsumer;
import com.fenrelor.wzgame.client.model.GPkgFullInfo;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;
import com.fenrelor.wzgame.widget.dialog.GetPackageDialog;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.FragmentInjector;
import unnamed.GPkgView;
import unnamed.GamePkgGetedEvent;
import unnamed.LoadingDialogUtil;
import unnamed.LoginStatusEvent;
import unnamed.PkgInnerPresenter;
import unnamed.PkgItemBinder;
import unnamed.ResourceUtils;
import unnamed.RxBus;
import unnamed.ToastManager;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GPkgFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, PkgInnerPresenter> implements GPkgView {
    /**
     * Stays 0 until onCreate reads extra_game_id, and remains 0 when that argument is missing.
     */
    public int gameId;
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
        return R.layout.view_full_list;
    }

    @Override
    public void hideLoadingDialog() {
        // Closes the non-cancelable dialog opened by openPkgDialog. Each open needs this matching
        // call, because the user cannot cancel that dialog.
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void initInjector() {
        FragmentInjector injector = (FragmentInjector) this.buildComponent();
        injector.injectGPkgFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PkgInnerPresenter presenter = this.getPresenter();
        presenter.view = this;
        // Both bus subscriptions are made before the arguments are checked, so they exist even
        // when gameId is invalid. Their disposables are handed to the presenter.
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(GamePkgGetedEvent.class,
                new GamePkgGotConsumer(presenter)));
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(LoginStatusEvent.class,
                new PkgLoginStatusConsumer(presenter)));
        // As in the announcement tab, bad arguments only show a toast and leave gameId at 0.
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            ToastManager.Companion.getInstance().show("参数异常");
        } else {
            this.gameId = arguments.getInt("extra_game_id", 0);
            if (this.gameId == 0) {
                ToastManager.Companion.getInstance().show("参数异常");
            }

        }
    }

    @Override
    public void onDataReceived(List<?> data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onLazyLoadData(Bundle savedInstanceState) {
        super.onLazyLoadData(savedInstanceState);
        this.requestData();
    }

    @Override
    public void openPkgDialog() {
        LoadingDialogUtil.showNonCancelableLoading(this.requireContext(), null);
    }

    @Override
    public void showPkgInfo(GPkgFullInfo pkgFullInfo) {
        // Same rule as the announcement tab: a non-empty normal list, or failing that a non-empty
        // charge list, adds the whole GPkgFullInfo as the one item.
        this.getItems().clear();
        if (pkgFullInfo != null) {
            Collection<?> normalPkgList = pkgFullInfo.getNormalPkgList();
            if (normalPkgList != null && !normalPkgList.isEmpty()) {
                this.getItems().add(pkgFullInfo);
                this.runBlocking();
                return;
            }
            Collection<?> chargePkgList = pkgFullInfo.getChargePkgList();
            if (chargePkgList != null && !chargePkgList.isEmpty()) {
                this.getItems().add(pkgFullInfo);
                this.runBlocking();
                return;
            }
        }
        // Null info, or two lists that are both null or empty, leaves the list empty.
        this.setItems(null);

    }

    @Override
    public void showRedeemDialog(GamePkgInfo gamePkgInfo) {
        // Without a redeem code no dialog is shown. The bundle id may be null, and
        // Bundle.putString stores a null as is.
        String redeemCode = gamePkgInfo.getRedeemCode();
        if (redeemCode != null) {
            String gameBundleId = gamePkgInfo.getGameBundleId();
            GetPackageDialog dialog = new GetPackageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("extra_package_code", redeemCode);
            bundle.putString("extra_game_bundle_id", gameBundleId);
            dialog.setArguments(bundle);
            // The child fragment manager ties the dialog to this fragment; no tag is given.
            dialog.show(this.getChildFragmentManager(), null);
        }

    }

    @Override
    public void showStatus(String status) {
        // The status string is ignored.
        this.showLoading();
    }

    @Override
    public void hideLoading() {
        this.hideLoadingView();
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> binders = new LinkedHashMap<>();
        Context context = this.requireContext();
        // Needs an attached fragment for requireContext. The binder receives the presenter as well
        // as the context.
        PkgInnerPresenter presenter = this.getPresenter();
        binders.put(GPkgFullInfo.class, new PkgItemBinder(context, presenter));
        return binders;
    }

    private void requestData() {
        this.setRefreshEnabled(false);
        // Mask 2 keeps the second parameter at its default, so only the empty-list hint text
        // applies.
        SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无礼包", false, 2, null);
        // gameId is sent even when it is 0.
        this.getPresenter().requestGameDetail(this.gameId);
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        TTDataListView listView = (TTDataListView) rootView.findViewById(R.id.recycler_view);
        listView.setClipToPadding(false);
        // Inner recycler with 70dp bottom padding and clipToPadding off on the outer list, as in
        // the other tabs.
        ViewGroup recyclerView = listView.getRecyclerView();
        Context context = listView.getContext();
        recyclerView.setPadding(0, 0, 0, ViewUtils.dp2px(context, 70.0F));
        listView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        return listView;
    }

    /**
     * Returning true opts this tab into onLazyLoadData, which is where requestData starts.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
