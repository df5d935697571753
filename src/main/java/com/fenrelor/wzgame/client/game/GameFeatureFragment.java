/*
 * Shows the feature tab as a refreshable list of a banner (GameFeatureTopList) followed by
 * recommended game lists (GameInfoTitleList), and each item type is drawn by its own binder.
 * onCreate binds the GameFeaturePresenter to this fragment. onActivityCreated draws cached home
 * data at once and launches GameFeatureStartCoroutine after 500 ms, or, with no cache, shows the
 * loading view and asks the presenter to load. The presenter answers through onHomeFeatureLoaded,
 * which rebuilds the item list, and hideLoading ends the refresh.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.multitype.DiffCallback;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.client.BottomNavTabSimpleListFragment;
import com.fenrelor.wzgame.client.model.GameFeatureHomeInternal;
import com.fenrelor.wzgame.client.model.GameFeatureTopList;
import com.fenrelor.wzgame.client.model.GameInfoTitleList;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;
import com.fenrelor.wzgame.widget.peffect.PressableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.FeatureBannerAdapter;
import unnamed.FragmentInjector;
import unnamed.GameFeatureStartCoroutine;
import unnamed.GameInfoFeatureBinder;
import unnamed.GameFeaturePresenter;
import unnamed.HomeFeatureListener;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.TitleBarContextCoroutine;
import unnamed.TitleBarStyler;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

/**
 * 特色页面
 *
 */
public final class GameFeatureFragment extends BottomNavTabSimpleListFragment<GameFeaturePresenter>
        implements HomeFeatureListener {

    public HashMap _$_findViewCache;

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectGameFeatureFragment(this);
    }

    @Override
    public CustomTitleBar createTitleBar() {
        CustomTitleBar customTitleBar = new CustomTitleBar(getContext());
        // The bar height scales with screen width at 164/720; for example a 1080 px wide screen
        // gives 1080 * 164 / 720 = 246 px. Multiplying first keeps integer division from losing
        // precision.
        int banner_height_small = ViewUtils.getScreenWidth(getContext()) * 164 / 720;
        customTitleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, banner_height_small));
        return customTitleBar;
    }

    @Override
    public boolean showTitleBarBackground() {
        return false;
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // LinkedHashMap keeps the binders in insertion order, banner first. Every item passed to
        // setItems must be one of these two classes.
        LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> binderMap = new LinkedHashMap<>();
        binderMap.put(
                GameFeatureTopList.class,
                new FeatureBannerAdapter(requireContext())
        );
        binderMap.put(GameInfoTitleList.class, new GameInfoFeatureBinder(getPresenter()));
        return binderMap;
    }

    @Override
    public void onHomeFeatureLoaded(GameFeatureHomeInternal homeInternal) {
        // The banner always comes first, then the game lists in the order the presenter returned
        // them.
        final ArrayList<Object> items = new ArrayList<>();

        GameFeatureTopList banner = homeInternal.getBanner();
        if (banner != null) {
            items.add(banner);
        }

        List<GameInfoTitleList> gameList = homeInternal.getRecommGameList();
        if (gameList != null) {
            items.addAll(gameList);
        }

        // When neither part is present, null is passed instead of an empty list.
        if (items.isEmpty()) {
            setItems(null);
        } else {
            setItems(items);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh state, because the loading view is controlled separately.
        finishRefresh();
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        TTDataListView listView = (TTDataListView) rootView.findViewById(R.id.recycler_view);
        RecyclerView recyclerView = listView.getRecyclerView();
        // Without clipping, list items scroll into the 20 dp bottom padding, which leaves space
        // after the last item.
        recyclerView.setClipToPadding(false);
        listView.getRecyclerView().setPadding(0, 0, 0, ViewUtils.dpToPx(rootView, 20.0F));
        return listView;
    }

    @Override
    public DiffCallback<Object> createDiffCallback() {
        return new GameFeatureDiffCallback();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onDataReceived(List<?> data) {
        // The received data is ignored; every call triggers a fresh loadFeatures().
        getPresenter().loadFeatures();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GameFeaturePresenter presenter = getPresenter();
        // Looks up the cached home data under the presenter's cacheKey, and then delivers it
        // through presenter.view, which onCreate set to this fragment.
        GameFeatureHomeInternal homeInternal = SimpleCacheHelper.getCache(presenter.cacheKey, GameFeatureHomeInternal.class);
        if (homeInternal != null) {
            HomeFeatureListener view = presenter.view;
            if (view != null) {
                view.onHomeFeatureLoaded(homeInternal);
            }
        }
        boolean cacheReady = homeInternal != null;
        // With cached data the loading view is skipped and GameFeatureStartCoroutine runs after
        // 500 ms; without it the loading view shows until the presenter's load answers.
        if (cacheReady) {
            ViewUtils.launchDelayed(500L, new GameFeatureStartCoroutine(this, null));
        } else {
            showLoadingView();
            getPresenter().loadFeatures();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which reads presenter.view to deliver cached data.
        getPresenter().view = this;
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        if (titleBar != null) {
            View topbarLayout =
                    LayoutInflater.from(titleBar.getContext())
                            .inflate(R.layout.topbar_feature, null);

            PressableImageView topbarRightImage = (PressableImageView) topbarLayout.findViewById(R.id.topbar_right_image);
            // Tapping the right-hand image runs TitleBarContextCoroutine with the title bar.
            ViewUtils.onClick(topbarRightImage, new TitleBarContextCoroutine(titleBar, null));
            titleBar.setCustomView(topbarLayout, R.id.topbar_full);
            Context context = ResourceUtils.appContext;
            // If ResourceUtils.appContext is null, a null background is passed to TitleBarStyler.
            Drawable bg = context != null ? context.getResources().getDrawable(R.mipmap.feature_banner_bg_bottom) : null;
            TitleBarStyler.applyBackground(titleBar, bg);
        }
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is destroyed so stale Views are never returned.
        clearCachedViews();
    }

}
