/*
 * Lists games for a fixed business type, "BT", which is also used as the title. Loading is lazy.
 * loadData(Bundle) shows the loading state and asks the GameLabelPresenter for game labels, and
 * the result arrives in onDataLoaded. There the list items are replaced, or an empty hint is set.
 * GameInfo rows are drawn by a GameInfoBinder tagged with ListSource.BTGameList, and the title
 * bar's back button gets a ToolbarButtonClickListener.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;
import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.dataList.TTDataListView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.FragmentInjector;
import unnamed.GameInfoBinder;
import unnamed.GameLabelPresenter;
import unnamed.GameLabelView;
import unnamed.ListSource;
import unnamed.ToolbarButtonClickListener;
import unnamed.ViewHolderDelegate;

public final class GameBTListFragment extends SimpleMultiTypeCustomTitleBarListFragment<GameLabelPresenter> implements GameLabelView {

    /**
     * Cleared in onDestroyView; nothing in this class fills it.
     */
    public HashMap cachedViews5;

    /**
     * Returned by getBizType and used as the title text.
     */
    @NotNull
    public String bizType = "BT";

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    public void initInjector() {
        FragmentInjector compent = (FragmentInjector) this.buildComponent();
        // The presenter is taken directly from the injector component rather than injected into
        // fields.
        this.presenter = compent.getGameLabelPresenter();
    }

    @Override
    public void loadData() {
        // Only links the presenter to this view; the fetch itself starts in loadData(Bundle).
        this.getPresenter().view = this;
    }

    @Override
    @NotNull
    public LinkedHashMap<Class<?>, ViewHolderDelegate<?, ?>> getTypeBinders() {
        // One binder per item class. GameInfo is the only class registered, so rows of any other
        // class have no binder here.
        LinkedHashMap typeBinders = new LinkedHashMap();
        typeBinders.put(GameInfo.class, new GameInfoBinder(ListSource.BTGameList, this.getPresenter()));
        return typeBinders;
    }

    @Override
    public void initTitleBar(@Nullable CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle(this.bizType);
        }
        if (titleBar != null) {
            ImageButton backButton = titleBar.getBackButton();
            if (backButton != null) {
                backButton.setOnClickListener(new ToolbarButtonClickListener(this));
            }
        }
    }

    @Override
    public void loadData(@Nullable Bundle pendingArguments) {
        super.loadData(pendingArguments);
        this.showLoading();
        this.getPresenter().loadGameLabels();
    }

    @Override
    public void onDataReceived(@Nullable List<?> data) {
        // Any data delivered here triggers a new label load; the delivered list itself is not
        // used.
        this.getPresenter().loadGameLabels();
    }

    @Override
    public void onDataLoaded(@NotNull List<GameInfo> list) {
        // Ends the refresh state first, on both the empty and the non-empty path.
        this.finishRefresh();
        if (!list.isEmpty()) {
            // Items are cleared before adding, so a reload replaces the list instead of
            // duplicating games.
            this.getItems().clear();
            this.getItems().addAll(list);
        } else {
            // On an empty result the existing items are kept and only the empty hint is set.
            SimpleMultiTypeListFragment.setEmptyHint$default(this, "\u6682\u65e0\u6e38\u620f", false, 2, null);
        }
        this.runBlocking();
    }

    @NotNull
    @Override
    public String getBizType() {
        return this.bizType;
    }

    @Override
    @NotNull
    public TTDataListView findDataListView(@NotNull View rootView) {
        // The recycler_view in view_full_list must be a TTDataListView, or this cast throws
        // ClassCastException.
        View findViewById = rootView.findViewById(R.id.recycler_view);
        TTDataListView ttDataListView = (TTDataListView) findViewById;
        return ttDataListView;
    }

    /**
     * Both status callbacks are empty, so the presenter's status and hide calls change nothing on
     * this screen.
     */
    @Override
    public void showStatus(@Nullable String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void clearCachedViews() {
        HashMap cachedViews = this.cachedViews5;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

}
