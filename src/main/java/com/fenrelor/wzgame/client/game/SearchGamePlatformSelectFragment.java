/*
 * Searches games by name from a field in the title bar and lets the user pick a charge platform
 * for a result. initTitleBar sets up the EditText with focus and editor-action listeners, opens
 * the keyboard, and adds a cancel button. searchGame shows a loading view and subscribes to
 * ApiService.requestSearchGame through the presenter, with consumers that wrap presenter.view. The
 * fragment implements GameListCallback2. onGameInfoList replaces the list with one GameInfoList
 * item drawn by SearchGameBinder. onPlatformInfoList opens a GameChargeSelectDialogFragment.
 * presenter.view is set in onCreate, and searchGame sends no request while it is null.
 */
package com.fenrelor.wzgame.client.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.client.game.mvp.PlatformSelectSearchSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.PlatformSelectSearchErrorConsumer;
import com.fenrelor.wzgame.client.model.GameInfoList;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;
import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiService;
import unnamed.ChargeSelectCallback;
import unnamed.GameListCallback2;
import unnamed.LoadingDialogUtil;
import unnamed.PlatformPresenter;
import unnamed.PlatformSelectRefreshAction;
import unnamed.ResourceUtils;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusListener2;
import unnamed.SearchGameBinder;
import unnamed.SimpleCacheHelper;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;
import unnamed.FragmentInjector;

public final class SearchGamePlatformSelectFragment extends SimpleMultiTypeCustomTitleBarListFragment<PlatformPresenter>
        implements GameListCallback2 {
    /**
     * View cache that clearCachedViews empties; it may be null, and that method checks for this.
     */
    public HashMap findViewCache;

    /**
     * Static forwarders that run the result-page tracking methods on the fragment that is passed
     * in.
     */
    public static final void access$trackSearchResultCancel(SearchGamePlatformSelectFragment fragment) {
        fragment.trackSearchResultCancel();
    }

    public static final void access$trackSearchResultClick(SearchGamePlatformSelectFragment fragment) {
        fragment.trackSearchResultClick();
    }

    /**
     * Injects this fragment through the component from buildComponent; the cast throws
     * ClassCastException if the component has another type.
     */
    @Override
    public void initInjector() {
        ((FragmentInjector) this.buildComponent()).injectSearchGamePlatformSelectFragment(this);
    }

    @Override
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // Only GameInfoList has a binder, so the search results added by onGameInfoList are the
        // only item type that can be drawn.
        Map binders = new LinkedHashMap();
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        Class itemClass = GameInfoList.class;
        PlatformPresenter presenter = this.getPresenter();
        binders.put(itemClass, new SearchGameBinder(context, presenter));
        return (LinkedHashMap) binders;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Left empty, so these two hooks open and close no loading dialog on this screen.
     */
    @Override
    public void showStatus(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public TTDataListView findDataListView(View rootView) {
        if (rootView == null) {
            Intrinsics.checkParameterIsNotNull(null, "rootView");
            throw null;
        } else {
            // Unlike the played-game screen, this one keeps the layout's own background for the
            // list.
            View view = rootView.findViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.recycler_view)");
            return (TTDataListView) view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void onDataReceived(List<?> list) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchGame reads this field; until it is set, a search shows the loading view but sends
        // no request.
        this.getPresenter().view = this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns refresh off, and no request runs at start, so the list stays empty until a search
        // returns.
        this.setRefreshEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public final void trackSearchResultCancel() {
        // Logs under the search-result page strings, not the search page strings.
        String page = ResourceUtils.getString(R.string.Charge_SearchResult_Page);
        String event = ResourceUtils.getString(R.string.Charge_SearchResult_Cancl_Button_Click);
        SimpleCacheHelper.recordEventWithExtra(page, event);
    }

    /**
     * Records a tap on the search field (focus gained) under the charge search page.
     */
    public static final void reportSearchClick(SearchGamePlatformSelectFragment fragment) {
        // Sends the same page and event strings as the played-game screen's trackSearchClick.
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Charge_Search_Page), ResourceUtils.getString(R.string.Charge_Search_Click));
    }

    public final void trackSearchResultClick() {
        String page = ResourceUtils.getString(R.string.Charge_SearchResult_Page);
        String event = ResourceUtils.getString(R.string.Charge_SearchResult_Click);
        SimpleCacheHelper.recordEventWithExtra(page, event);
    }

    /**
     * Runs a game search for the entered text through the presenter.
     */
    public static final void searchGame(SearchGamePlatformSelectFragment fragment, String inputContent) {
        // Shows the list's own loading view before the presenter is used and before inputContent
        // is checked.
        fragment.showLoadingView();
        PlatformPresenter presenter = fragment.getPresenter();
        if (inputContent == null) {
            Intrinsics.checkParameterIsNotNull(null, "inputContent");
            throw null;
        }
        // The view is this fragment when onCreate has run, so the consumers report back through
        // its GameListCallback2 methods.
        GameListCallback2 view = presenter.view;
        if (view != null) {
            ViewUtils.showLoading(view, null, 1, null);
            // bindLifecycle ties the search to the presenter's lifecycle, and addDisposable keeps
            // the subscription with the presenter.
            Disposable disposable = presenter.bindLifecycle(((ApiService) presenter.requestManager).requestSearchGame(inputContent))
                    .subscribe(new PlatformSelectSearchSuccessConsumer(view),
                    new PlatformSelectSearchErrorConsumer(view));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.requestSe\u2026msg) }\n                })");
            presenter.addDisposable(disposable);
        }
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        if (titleBar != null) {
            Context barContext = titleBar.getContext();
            View searchView = LayoutInflater.from(barContext).inflate(R.layout.layout_search_item, null);
            EditText inputSearch = (EditText) searchView.findViewById(R.id.input_search);
            Intrinsics.checkExpressionValueIsNotNull(inputSearch, "inputSearch");
            // The layout's EditText is made visible here, so text can be typed straight into the
            // title bar.
            inputSearch.setVisibility(View.VISIBLE);
            inputSearch.setHint(this.getString(R.string.input_wanted_game_name_hint));
            inputSearch.setOnFocusChangeListener((View.OnFocusChangeListener) (new SearchFocusListener2(SearchGamePlatformSelectFragment.this)));
            // The editor-action listener gets both the field and the fragment, so it can read the
            // text and start a search.
            inputSearch.setOnEditorActionListener(new SearchEditorActionListener(inputSearch, SearchGamePlatformSelectFragment.this));
            // Opens the keyboard after a delay so the field can take input as soon as the screen
            // appears.
            LoadingDialogUtil.showSoftInputDelayed(inputSearch.getContext(), inputSearch);
            // Added before the field, and its id topbar_right_text is the anchor for the LEFT_OF
            // rule below.
            Button cancelButton = titleBar.addRightTextButton(R.string.cancel, R.id.topbar_right_text);
            Intrinsics.checkExpressionValueIsNotNull(cancelButton, "addRightTextButton(R.str\u2026, R.id.topbar_right_text)");
            ViewUtils.onClick(cancelButton, new PlatformSelectRefreshAction(null, this));
            // The field stays left of the cancel button added above.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF, R.id.topbar_right_text);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            Context context = titleBar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Margins of 12 dp on the left and 11 dp on the right, turned into pixels by dpToPx
            // for this context.
            params.leftMargin = ViewUtils.dpToPx(context, 12.0F);
            context = titleBar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            params.rightMargin = ViewUtils.dpToPx(context, 11.0F);
            titleBar.addCustomView(searchView, R.id.topbar_left_image, params);
        }
    }

    @Override
    public void onPlatformInfoList(GamePlatformInfoList gamePlatformInfoList) {
        if (gamePlatformInfoList == null) {
            Intrinsics.checkParameterIsNotNull(null, "gamePlatformInfoList");
            throw null;
        } else {
            // The callback holds this fragment and becomes the dialog's platform-select listener.
            ChargeSelectCallback callback = new ChargeSelectCallback(SearchGamePlatformSelectFragment.this);
            if (gamePlatformInfoList == null) {
                Intrinsics.checkParameterIsNotNull(null, "gamePlatformInfoList");
                throw null;
            } else {
                GameChargeSelectDialogFragment dialog = new GameChargeSelectDialogFragment();
                dialog.setGamePlatformInfoList(gamePlatformInfoList);
                dialog.setOnPlatformSelectListener(callback);
                // Shown through the child fragment manager with no tag, so the dialog belongs to
                // this fragment.
                dialog.show(this.getChildFragmentManager(), null);
            }
        }
    }

    @Override
    public void onGameInfoList(GameInfoList gameInfoList) {
        if (gameInfoList == null) {
            Intrinsics.checkParameterIsNotNull(null, "gameInfoList");
            throw null;
        } else {
            // Ends any refresh in progress, then replaces the list with one item that wraps every
            // game found. An empty result is still added as that one item.
            this.finishRefresh();
            this.clearItems();
            this.addItem(gameInfoList);
            this.runBlocking();
        }
    }
}
