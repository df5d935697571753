/*
 * Base for bottom-tab fragments with a custom title bar. It reports visibility to a
 * FragmentVisibilityHelper, counting the fragment visible only while it is both resumed and not
 * hidden. Hide and show changes are dispatched with a second argument of true, and resume and
 * pause with false. The helper exists from onCreate to onDestroy, and every callback checks it for
 * null.
 */
package com.fenrelor.wzgame.client;

import android.os.Bundle;

import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;

import java.util.HashMap;

import unnamed.BasePresenter;
import unnamed.FragmentVisibilityHelper;

/**
 * 底部tab fragment基类，有自定义 {@link com.fenrelor.wzgame.app.toolbar.CustomTitleBar}
 * 
 * @param <P> 控制层
 */
public abstract class BottomNavTabCustomTitleBarFragment<P extends BasePresenter<?>> extends CustomTitleBarFragment<P> {

    public FragmentVisibilityHelper tabHelper;

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabHelper = new FragmentVisibilityHelper(this, getClassName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabHelper = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A hide or show while paused is not dispatched. onResume reports the state later if the
        // tab is then shown.
        if (tabHelper != null && tabHelper.fragment.isResumed()) {
            tabHelper.dispatchVisibility(!hidden, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // For a hidden tab the hide was already reported, so pausing sends nothing more.
        if (tabHelper != null && !tabHelper.fragment.isHidden()) {
            tabHelper.dispatchVisibility(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabHelper != null && !tabHelper.fragment.isHidden()) {
            tabHelper.dispatchVisibility(true, false);
        }
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
