/*
 * Shows the confirmation screen after an appeal. The back-home button is bound to an
 * AppealSuccessCoroutine. The system back key goes to the home screen and finishes this activity.
 * Views found by id are cached in a map that is cleared when the view is destroyed.
 */
package com.fenrelor.wzgame.client.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import unnamed.AppealSuccessCoroutine;
import unnamed.DefaultPresenter;
import unnamed.NavigationHelper;
import unnamed.ViewUtils;

public final class AppealSubmitSuccess extends CustomTitleBarFragment<DefaultPresenter> {

    /**
     * Id-to-view cache, filled by getViewById and cleared in onDestroyView.
     */
    public HashMap cachedViews4;

    @Override
    public int getLayoutId() {
        return R.layout.view_appeal_submit_success;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RoundTextView backHome = (RoundTextView) getViewById(R.id.back_home);
        ViewUtils.coroutine(backHome, new AppealSuccessCoroutine(AppealSubmitSuccess.this, null));
    }

    @Override
    public void initTitleBar(@Nullable CustomTitleBar titleBar) {
        // super.initTitleBar is not called here; only the title text is set.
        if (titleBar != null) {
            titleBar.setTitle("订单申诉");
        }
    }

    @Override
    public void showStatus(@Nullable String msg) {

    }

    @Override
    public boolean onBackPressed(@NotNull Activity activity) {
        NavigationHelper navigationHelper = NavigationHelper.INSTANCE;
        Context context = this.requireContext();
        // Opens the home screen before finishing this activity. Returning true consumes the back
        // press, so the default back handling never runs.
        NavigationHelper.toHome$default(navigationHelper, context, null, 2);
        finishActivity();
        return true;
    }

    @Override
    public void clearCachedViews() {
        HashMap cachedViews = this.cachedViews4;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    /**
     * Returns the cached view, or finds it under the root view and caches it. Returns null while
     * the root view is absent.
     */
    public View getViewById(int viewId) {
        if (this.cachedViews4 == null) {
            this.cachedViews4 = new HashMap();
        }

        View view = (View) this.cachedViews4.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.cachedViews4.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }


}
