/*
 * Lists the games currently downloading, with one row per DownloadInfo bound by
 * GameDownloadingBinder. The presenter's view is set to this fragment in onCreate and again in
 * bindView. initViews then starts watching download events and loads the list, and onDataReceived
 * reloads it. Results arrive in onDownloadsLoaded, which replaces the items, ends the refresh and
 * calls runBlocking.
 */
package com.fenrelor.wzgame.client.mine;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadInfo;
import unnamed.DownloadListView;
import unnamed.DownloadPresenter;
import unnamed.FragmentInjector;
import unnamed.GameDownloadingBinder;
import unnamed.ViewHolderDelegate;

public final class GameDownloadingFragment extends SimpleMultiTypeListVPFragment<CustomTitleBar, DownloadPresenter> implements DownloadListView {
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
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the empty-list hint text once the activity exists.
        SimpleMultiTypeListFragment.setEmptyHint$default(this, "暂无", false, 2, null);
    }

    @Override
    public void onDataReceived(List<?> list) {
        // The received list is ignored. A fresh load is requested, and its result replaces the
        // items through onDownloadsLoaded.
        getPresenter().loadDownloads();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getPresenter().view = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Subscribes to download events first, then asks for the initial list.
        getPresenter().observeDownloadEvents();
        getPresenter().loadDownloads();
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // A LinkedHashMap keeps the order in which binders are registered. Only one type is
        // registered here.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(DownloadInfo.class, new GameDownloadingBinder(getPresenter()));
        return linkedHashMap;
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectGameDownloadingFragment(this);
    }

    @Override
    public void showLoading(String str) {
    }

    @Override
    public void onDownloadsLoaded(List<DownloadInfo> list) {
        // A null list fails fast with a null-parameter error.
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "downloadInfos");
            throw null;
        }
        // Items are cleared even when the new list is empty, so an empty result leaves no rows.
        getItems().clear();
        if (!list.isEmpty()) {
            getItems().addAll(list);
        }
        finishRefresh();
        runBlocking();
    }

    @Override
    public void bindView() {
        getPresenter().view = this;
    }

    @Override
    public TTDataListView findDataListView(View view) {
        // rootView must be non-null. The layout must contain a TTDataListView with the id
        // recycler_view, or the cast throws.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "rootView");
            throw null;
        }
        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "rootView.findViewById(R.id.recycler_view)");
        return (TTDataListView) findViewById;
    }
}
