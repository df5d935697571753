/*
 * Shows the charge platforms for the games returned by the played-game request, which runs once
 * when the activity is created. onCreate sets the fragment as presenter.view. onActivityCreated
 * reads that field, subscribes to ApiService.getPlayedGameList with consumers that wrap the view,
 * and hands the subscription to the presenter. Results come back through showPlatformList, which
 * replaces the list with one GamePlatformInfoList item drawn by GamePlatformAdapter, or leaves it
 * empty. The title bar gets a search box and a cancel button. showPlatformAlert builds a dialog
 * whose positive button opens the game or downloads it, depending on whether it is installed.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.client.game.mvp.PlayedGameSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.PlayedGameErrorConsumer;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DialogBuilder;
import unnamed.DialogFactory;
import unnamed.DismissDialogListener;
import unnamed.DownloadGameClickListener;
import unnamed.ApiService;
import unnamed.FragmentInjector;
import unnamed.GamePlatformAdapter;
import unnamed.ItemViewAction;
import unnamed.LoadingDialogUtil;
import unnamed.PlatformInfoClickListener;
import unnamed.PlatformSelectCoroutine;
import unnamed.PlayedGameSelectPresenter;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.TitleBarCoroutine;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class PlayedGamePlatformSelectFragment extends SimpleMultiTypeCustomTitleBarListFragment<PlayedGameSelectPresenter>
        implements ItemViewAction {
    /**
     * View cache that clearCachedViews empties when the view is destroyed; it may be null, and
     * that method checks for this.
     */
    public HashMap findViewCache;

    /**
     * Static forwarders that run the tracking methods on the fragment that is passed in.
     */
    public static final void access$trackSearchCancel(PlayedGamePlatformSelectFragment fragment) {
        fragment.trackSearchCancel();
    }

    public static final void access$trackSearchClick(PlayedGamePlatformSelectFragment fragment) {
        fragment.trackSearchClick();
    }

    /**
     * Asks the component from buildComponent to inject this fragment; the cast to FragmentInjector
     * throws ClassCastException if the component has another type.
     */
    @Override
    public void initInjector() {
        ((FragmentInjector) this.buildComponent()).injectPlayedGamePlatformSelectFragment(this);
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // Maps each item class to its binder. Only GamePlatformInfoList is registered, so the
        // items that showPlatformList adds are the only type that can be drawn.
        Map binders = new LinkedHashMap();
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        Class itemClass = GamePlatformInfoList.class;
        PlayedGameSelectPresenter presenter = this.getPresenter();
        // The adapter gets the same presenter instance that the fragment uses.
        binders.put(itemClass, new GamePlatformAdapter(context, presenter));
        return (LinkedHashMap) binders;
    }

    @Override
    public boolean isRefreshEnabled() {
        // Reports refresh as supported; onActivityCreated still turns it off with
        // setRefreshEnabled(false).
        return true;
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        // A null rootView makes checkParameterIsNotNull throw, naming the parameter, so the throw
        // null line is never reached.
        if (rootView == null) {
            Intrinsics.checkParameterIsNotNull(null, "rootView");
            throw null;
        } else {
            // Finds the list inside view_full_list and gives it a white background.
            View view = rootView.findViewById(R.id.recycler_view);
            ((TTDataListView) view).setBackgroundColor(ResourceUtils.getColor(R.color.white));
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return (TTDataListView) view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void showStatus(String msg) {
        // Ignores msg and shows the shared loading dialog, which hideLoading dismisses.
        LoadingDialogUtil.showLoading(this.requireContext(), null, true);
    }

    @Override
    public void showPlatformList(GamePlatformInfoList gamePlatformInfoList) {
        if (gamePlatformInfoList == null) {
            Intrinsics.checkParameterIsNotNull(null, "gamePlatformInfoList");
            throw null;
        } else {
            // Clearing first makes each result replace the list instead of adding to it.
            this.clearItems();
            if (!gamePlatformInfoList.getGamePlatformInfoList().isEmpty()) {
                // A non-empty result goes in as one item that wraps the whole platform list.
                this.addItem(gamePlatformInfoList);
                this.runBlocking();
            } else {
                // An empty platform list leaves the list with no items.
                this.setItems(null);
            }
        }
    }

    @Override
    public void onDataReceived(List<?> list) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which reads presenter.view and sends no request while
        // it is null.
        this.getPresenter().view = this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setRefreshEnabled(false);
        String emptyHint = this.getString(R.string.null_played_or_charge_game);
        Intrinsics.checkExpressionValueIsNotNull(emptyHint, "getString(R.string.null_played_or_charge_game)");
        // Sets the text used for an empty list before any data loads.
        SimpleMultiTypeListFragment.setEmptyHint$default(this, emptyHint, false, 2, null);
        PlayedGameSelectPresenter presenter = this.getPresenter();
        ItemViewAction view = presenter.view;
        // With no view attached, no loading indicator is shown and no request is made.
        if (view != null) {
            ViewUtils.showLoading(view, null, 1, null);
            // bindLifecycle ties the request to the presenter's lifecycle. addDisposable keeps the
            // subscription with the presenter's other subscriptions.
            Disposable disposable = presenter.bindLifecycle(((ApiService) presenter.requestManager).getPlayedGameList())
                    .subscribe(new PlayedGameSuccessConsumer(view), new PlayedGameErrorConsumer(view));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.getPlayed\u2026msg) }\n                })");
            presenter.addDisposable(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the base class has torn down the view.
        this.clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        if (titleBar != null) {
            Context barContext = titleBar.getContext();
            // Inflated with no parent, so the params built below set its size and position.
            View searchView = LayoutInflater.from(barContext).inflate(R.layout.layout_search_item, null);
            TextView textView = (TextView) searchView.findViewById(com.fenrelor.game38.R.id.txt_search);
            textView.setHint(this.getString(R.string.input_wanted_game_name_hint));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // topbar_right_text is the id the cancel button gets below, so the
            // box sits to its left.
            params.addRule(RelativeLayout.LEFT_OF, R.id.topbar_right_text);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            Context context = titleBar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Left and right margins of 12 and 11 dp, turned into pixels for this context by
            // dpToPx.
            params.leftMargin = ViewUtils.dpToPx(context, 12.0F);
            context = titleBar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            params.rightMargin = ViewUtils.dpToPx(context, 11.0F);
            titleBar.addCustomView(searchView, R.id.topbar_left_image, params);
            // Adds the cancel button under the id topbar_right_text, which the LEFT_OF rule above
            // points to.
            Button cancelButton = titleBar.addRightTextButton(R.string.cancel, R.id.topbar_right_text);
            Intrinsics.checkExpressionValueIsNotNull(cancelButton, "addRightTextButton(R.str\u2026, R.id.topbar_right_text)");
            // Both tap handlers receive this fragment, and ViewUtils.onClick attaches them to the
            // cancel button and the whole search box.
            ViewUtils.onClick(cancelButton, new PlatformSelectCoroutine(null, PlayedGamePlatformSelectFragment.this));
            Intrinsics.checkExpressionValueIsNotNull(searchView, "searchView");
            ViewUtils.onClick(searchView, new TitleBarCoroutine(titleBar, null, PlayedGamePlatformSelectFragment.this));
        }
    }

    public final void trackSearchCancel() {
        // Both trackers log under the search page string and differ only in the event string.
        String page = ResourceUtils.getString(R.string.Charge_Search_Page);
        String event = ResourceUtils.getString(R.string.Charge_Search_Cancl_Button_Click);
        SimpleCacheHelper.recordEventWithExtra(page, event);
    }

    public final void trackSearchClick() {
        String page = ResourceUtils.getString(R.string.Charge_Search_Page);
        String event = ResourceUtils.getString(R.string.Charge_Search_Click);
        SimpleCacheHelper.recordEventWithExtra(page, event);
    }

    @Override
    public void showPlatformAlert(GamePlatformInfo info) {
        if (info == null) {
            Intrinsics.checkParameterIsNotNull(null, "info");
            throw null;
        } else {
            DialogBuilder dialog = DialogFactory.INSTANCE
                    .createDialogWithTitle(requireActivity(), "", ResourceUtils.getString(R.string.self_charge_platform_alert_hint))
                    .setNegativeButton(ResourceUtils.getString(R.string.i_know), DismissDialogListener.instance);
            // An installed-app check on the game's bundle id picks the single positive button:
            // open the game, or download it through this fragment.
            if (ViewUtils.isAppInstalled(info.getGameBundleId())) {
                dialog.setPositiveButton(ResourceUtils.getString(R.string.open_game), new PlatformInfoClickListener(info));
            } else {
                dialog.setPositiveButton(ResourceUtils.getString(R.string.download_game), new DownloadGameClickListener(PlayedGamePlatformSelectFragment.this, info));
            }

            dialog.show();
        }
    }
}
