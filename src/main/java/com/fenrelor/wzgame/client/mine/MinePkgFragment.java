/*
 * Lists the user's game packages in a multi-type list fragment driven by MinePkgPresenter.
 * onCreate attaches the fragment as the presenter's view. Data is then requested in
 * onActivityCreated, and again on each onDataReceived, and the list is filled through
 * showPackages, which replaces the shown items. GamePkgInfo rows are drawn by PkgInfoBinder inside
 * the recycler_view of the view_full_list layout.
 */
package com.fenrelor.wzgame.client.mine;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.PkgInfoBinder;
import unnamed.PkgListView;
import unnamed.MinePkgPresenter;
import unnamed.FragmentInjector;
import unnamed.ViewHolderDelegate;

public final class MinePkgFragment extends SimpleMultiTypeCustomTitleBarListFragment<MinePkgPresenter> implements PkgListView {
    public HashMap viewCache;

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectMinePkgFragment(this);
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // Maps each item class to its row binder; only GamePkgInfo is registered here.
        LinkedHashMap arrayMap = new LinkedHashMap();
        arrayMap.put(GamePkgInfo.class, new PkgInfoBinder());
        return arrayMap;
    }

    @Override
    public void initTitleBar(CustomTitleBar customTitleBar) {
        super.initTitleBar(customTitleBar);
        if (customTitleBar != null) {
            customTitleBar.setTitle(getString(R.string.mine_pkg));
        }
    }

    @Override
    public void showPackages(List<GamePkgInfo> list) {
        // A null list is rejected by the Kotlin parameter check, which throws. Otherwise old items
        // are cleared first, so each call replaces the list instead of appending to it, and an
        // empty list goes to setItems(null) instead of addItems.
        if (list != null) {
            clearItems();
            if (!list.isEmpty()) {
                addItems(list);
                runBlocking();
            } else {
                setItems(null);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "pkgList");
            throw null;
        }
    }

    @Override
    public TTDataListView findDataListView(View view) {
        if (view != null) {
            // The list is forced to white whatever the layout sets; a null root view is rejected
            // by the Kotlin check instead.
            TTDataListView tTDataListView = (TTDataListView) view.findViewById(R.id.recycler_view);
            tTDataListView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            Intrinsics.checkExpressionValueIsNotNull((Object) tTDataListView, "view");
            return tTDataListView;
        }
        Intrinsics.checkNotNullParameter(null, "rootView");
        throw null;
    }

    @Override
    public void onDataReceived(List<?> list) {
        // The received list itself is not used; the callback only asks the presenter for fresh
        // package data.
        getPresenter().getMinePkgData();
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        String string = getString(R.string.null_pkg_hint);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.null_pkg_hint)");
        // The mask 2 makes the boolean argument take its default value
        SimpleMultiTypeListFragment.setEmptyHint$default(this, string, false, 2, null);
        getPresenter().getMinePkgData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs before onActivityCreated in the fragment lifecycle, so the view is
        // attached before the first data request.
        getPresenter().view = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped with it.
        clearCachedViews();
    }

    @Override
    public void showStatus(String str) {
        // The status text is not shown; any status only brings up the loading indicator.
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }
}
