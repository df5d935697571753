/*
 * Lists the games the user has played, with one row per GamePlatformInfo bound by
 * GameInstalledBinder. initViews sets the empty hint, subscribes the presenter to refresh signals,
 * shows loading and starts the first load. onDataReceived asks for another load. The presenter
 * answers through onPlatformsLoaded with a new list, or through showError with a message, and both
 * replace what is on screen.
 */
package com.fenrelor.wzgame.client.mine;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.client.mine.adapter.GameInstalledBinder;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentInjector;
import unnamed.GamePlatformListCallback;
import unnamed.PlayedGamePresenter;
import unnamed.ToastManager;
import unnamed.ViewHolderDelegate;

public final class GameInstalledFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, PlayedGamePresenter> implements GamePlatformListCallback {
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void onDataReceived(List<?> list) {
        // The received list is ignored. A fresh load is requested, and its result arrives through
        // onPlatformsLoaded.
        getPresenter().loadPlayedGames();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void showError(String str) {
        // A message is required. It is shown as a toast and the list is emptied, so old rows are
        // not left under the error.
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        ToastManager.instance.getManager().showToast(str);
        getItems().clear();
        runBlocking();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getPresenter().view = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无", false, 2, null);
        // Subscribes to refresh signals before the first load is started.
        getPresenter().subscribeRefresh();
        showLoading();
        getPresenter().loadPlayedGames();
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(GamePlatformInfo.class, new GameInstalledBinder(getPresenter()));
        return linkedHashMap;
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectGameInstalledFragment(this);
    }

    /**
     * Empty, so loading requests that carry a message show nothing here.
     */
    @Override
    public void showLoading(String str) {
    }

    @Override
    public TTDataListView findDataListView(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "rootView");
            throw null;
        }
        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "rootView.findViewById(R.id.recycler_view)");
        return (TTDataListView) findViewById;
    }

    @Override
    public void bindView() {
        getPresenter().view = this;
    }

    @Override
    public void onPlatformsLoaded(List<GamePlatformInfo> list) {
        // A null list fails fast with a null-parameter error.
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "gamePlatformInfos");
            throw null;
        }
        // The new list replaces the old one without an emptiness check. Adding an empty list
        // simply leaves the items empty.
        getItems().clear();
        getItems().addAll(list);
        finishRefresh();
        runBlocking();
    }

    @Override
    public void hideLoading() {
        // Here, hiding loading only ends the refresh state.
        finishRefresh();
    }
}
