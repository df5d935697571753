/*
 * Shows a game's detail tab as a list of two item types, a picture strip and an introduction block
 * with VIP info, each drawn by the binder registered for its class in getTypeBinders. onCreate
 * gives the presenter this view and a bus subscription for GameDetailEvent. onDetailLoaded, a
 * GDataObserver callback, rebuilds the items from a loaded GameDetailInfo. This class makes no
 * request of its own, and refresh is turned off.
 */
package com.fenrelor.wzgame.client.game.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.client.game.mvp.GameDetailEventConsumer;
import com.fenrelor.wzgame.client.model.GDetailImgInfo;
import com.fenrelor.wzgame.client.model.GDetailOthersInfo;
import com.fenrelor.wzgame.client.model.GameDetailInfo;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.FragmentInjector;
import unnamed.GDataObserver;
import unnamed.GDetailInnerPresenter;
import unnamed.GameDetailEvent;
import unnamed.GameDetailOthersBinder;
import unnamed.ImgInfoItemBinder;
import unnamed.ResourceUtils;
import unnamed.RxBus;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GDetailInnerFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, GDetailInnerPresenter> implements GDataObserver {
    /**
     * Id-keyed view cache; it is emptied in onDestroyView so no entry outlives its view hierarchy.
     */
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
    public void initInjector() {
        FragmentInjector injector = (FragmentInjector) this.buildComponent();
        injector.injectGDetailInnerFragment(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh is turned off after super has run the base setup, because this tab is filled
        // through onDetailLoaded rather than by refreshing.
        this.setRefreshEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GDetailInnerPresenter presenter = this.getPresenter();
        // The view is set before subscribing, so an event that reaches GameDetailEventConsumer
        // finds a view on the presenter. The subscription is handed to the presenter through
        // addDisposable rather than held here.
        presenter.view = this;
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(GameDetailEvent.class,
                new GameDetailEventConsumer(presenter)));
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
    public void onDetailLoaded(GameDetailInfo gameDetailInfo) {
        // Neither gameDetailInfo nor its GameInfo is null-checked, so a null here throws
        // NullPointerException.
        GameInfo gameInfo = gameDetailInfo.getGameInfo();
        // Clearing first makes each load replace the list instead of appending to it. The add
        // order is the display order, with pictures above the introduction, and runBlocking runs
        // once both items are in place.
        this.getItems().clear();
        this.getItems().add(new GDetailImgInfo(gameInfo.getPictureUrlList()));
        this.getItems().add(new GDetailOthersInfo(gameInfo.getGameIntroduction(), gameDetailInfo.getVipInfoList(),
                gameInfo.isOnlyThirdPartGame()));
        this.runBlocking();
    }

    @Override
    public void showStatus(String status) {
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // The LinkedHashMap keeps insertion order, and every class added to getItems needs an
        // entry here. requireActivity throws IllegalStateException if the fragment is not
        // attached.
        LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> binders = new LinkedHashMap<>();
        FragmentActivity activity = this.requireActivity();
        binders.put(GDetailImgInfo.class, new ImgInfoItemBinder(activity));
        binders.put(GDetailOthersInfo.class, new GameDetailOthersBinder(this));
        return binders;
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        TTDataListView listView = (TTDataListView) rootView.findViewById(R.id.recycler_view);
        listView.setClipToPadding(false);
        listView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        // The 70dp bottom padding goes on the inner recycler, not on TTDataListView itself; at
        // density 3.0 it comes to 210px.
        ViewGroup recyclerView = listView.getRecyclerView();
        Context context = listView.getContext();
        recyclerView.setPadding(0, 0, 0, ViewUtils.dp2px(context, 70.0F));
        return listView;
    }
}
