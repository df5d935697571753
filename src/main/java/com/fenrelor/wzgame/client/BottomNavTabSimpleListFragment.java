/*
 * List fragment for bottom tabs with the same visibility rules, driven by a
 * FragmentVisibilityHelper created in onCreate and dropped in onDestroy. The helper is told
 * "visible" when the fragment resumes unhidden or is shown while resumed. It is told "not visible"
 * when the fragment pauses unhidden or is hidden while resumed.
 */
package com.fenrelor.wzgame.client;

import android.os.Bundle;

import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment;

import java.util.HashMap;

import unnamed.BasePresenter;
import unnamed.FragmentVisibilityHelper;

/**
 * 底部导航栏的列表用这个fragment，内含对visibility处理
 * 
 * @see BottomNavTabCustomTitleBarFragment
 */
public abstract class BottomNavTabSimpleListFragment<P extends BasePresenter<?>>
        extends SimpleMultiTypeCustomTitleBarListFragment<P> {

    public HashMap viewCache;

    public FragmentVisibilityHelper tabHelper;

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
        // Example: hiding the tab while resumed dispatches (false, true). The following onPause
        // sees isHidden() and dispatches nothing, so the helper gets one change, not two.
        if (tabHelper != null && tabHelper.fragment.isResumed()) {
            tabHelper.dispatchVisibility(!hidden, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tabHelper != null && !tabHelper.fragment.isHidden()) {
            tabHelper.dispatchVisibility(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab resumed while hidden stays reported as not visible until onHiddenChanged(false)
        // arrives.
        if (tabHelper != null && !tabHelper.fragment.isHidden()) {
            tabHelper.dispatchVisibility(true, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }
}
