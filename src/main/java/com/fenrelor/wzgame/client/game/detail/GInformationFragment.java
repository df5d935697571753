/*
 * Shows a game's announcement tab, loaded lazily. onCreate binds this view to the presenter and
 * reads gameId from the arguments. onLazyLoadData then runs requestData, which fetches
 * getGameInformation(gameId) through the presenter's request manager and routes the result to
 * InformationSuccessConsumer or InformationErrorConsumer, both built around this view.
 * showInformation turns the result into a single list item or an empty list.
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
import com.fenrelor.wzgame.client.game.mvp.InformationSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.InformationErrorConsumer;
import com.fenrelor.wzgame.client.model.GInformationFullInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AnnounceInfoBinder;
import unnamed.FragmentInjector;
import unnamed.GInformationView;
import unnamed.RequestManagerImpl;
import unnamed.RequestManagerPresenter2;
import unnamed.ResourceUtils;
import unnamed.ToastManager;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GInformationFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, RequestManagerPresenter2> implements GInformationView {
    /**
     * Read from extra_game_id in onCreate and used by requestData.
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
    public void hideLoading() {
        this.hideLoadingView();
    }

    @Override
    public void initInjector() {
        FragmentInjector injector = (FragmentInjector) this.buildComponent();
        injector.injectGInformationFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must be set before requestData runs, because requestData skips the whole
        // request when presenter.view is null.
        this.getPresenter().view = this;
        // Bad arguments only show a toast; the fragment stays open. In that case gameId keeps 0,
        // the value that requestData then sends.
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
        // super runs first, then the request. isLazyLoadEnabled returning true is what routes
        // loading through this method.
        super.onLazyLoadData(savedInstanceState);
        this.requestData();
    }

    @Override
    public void showInformation(GInformationFullInfo informationFullInfo) {
        // Either non-empty list is enough. The normal list is checked first and the ex list only
        // when the normal one is null or empty, but both paths add the same single
        // GInformationFullInfo item, which AnnounceInfoBinder draws.
        this.getItems().clear();
        if (informationFullInfo != null) {
            Collection<?> normalAnnounceInfo = informationFullInfo.getNormalAnnounceInfo();
            if (normalAnnounceInfo != null && !normalAnnounceInfo.isEmpty()) {
                this.getItems().add(informationFullInfo);
                this.runBlocking();
                return;
            }
            Collection<?> exAnnounceInfo = informationFullInfo.getExAnnounceInfo();
            if (exAnnounceInfo != null && !exAnnounceInfo.isEmpty()) {
                this.getItems().add(informationFullInfo);
                this.runBlocking();
                return;
            }
        }
        // Reached when the info is null or both lists are null or empty, for example normal = []
        // and ex = null.
        this.setItems(null);

    }

    @Override
    public void showStatus(String status) {
        // The status text is ignored; any status simply shows the loading view.
        this.showLoading();
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> binders = new LinkedHashMap<>();
        Context context = this.requireContext();
        // The fully qualified name refers to the same imported GInformationFullInfo class.
        // requireContext throws if the fragment is detached.
        binders.put(com.fenrelor.wzgame.client.model.GInformationFullInfo.class, new AnnounceInfoBinder(context));
        return binders;
    }

    private void requestData() {
        this.setRefreshEnabled(false);
        // Mask 2 leaves the second parameter at its default, so the false passed here is not used
        // and only the hint text applies.
        SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无资讯", false, 2, null);
        RequestManagerPresenter2 presenter = this.getPresenter();
        int gameId = this.gameId;
        GInformationView view = presenter.view;
        // With no view bound, no status is shown and no request is made.
        if (view != null) {
            ViewUtils.showStatusDefault(view, null, 1, null);
            // The cast requires requestManager to be a RequestManagerImpl, otherwise it throws
            // ClassCastException. The request stream is scheduled by applySchedulers and bound to
            // the presenter's lifecycle before subscribing, and the resulting disposable is
            // registered with the presenter.
            Disposable disposable = presenter.bindToLifecycle(ViewUtils.applySchedulers(
                    ((RequestManagerImpl) presenter.requestManager).api.getGameInformation(gameId)))
                    .subscribe(new InformationSuccessConsumer(view),
                            new InformationErrorConsumer(view));
            presenter.addDisposable(disposable);
        }
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        TTDataListView listView = (TTDataListView) rootView.findViewById(R.id.recycler_view);
        listView.setClipToPadding(false);
        // Same list setup as the other tabs: clipToPadding is off on the outer list, the inner
        // recycler gets 70dp of bottom padding, and the background is white.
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
