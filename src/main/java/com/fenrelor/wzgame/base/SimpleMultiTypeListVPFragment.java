/*
 * List fragment, typed by its title bar, that is registered on the StatTraceAspect bus only while
 * its page is visible and resumed. The setUserVisibleHint calls set userVisible and then register
 * or unregister. Pause and resume do the same for a visible page, and eventRegistered records
 * whether the fragment is currently registered.
 */
package com.fenrelor.wzgame.base;

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;

import java.util.HashMap;

import unnamed.BasePresenter;
import unnamed.StatTraceAspect;
import unnamed.VisibilityAware;

/**
 * Registers itself with {@link StatTraceAspect} while it is visible to the user,
 * and unregisters when it is hidden or paused.
 */

public abstract class SimpleMultiTypeListVPFragment<T extends CustomTitleBar, P extends BasePresenter<?>>
    extends SimpleMultiTypeListFragment<T, P> implements VisibilityAware {

  public void unregisterBus() {
    StatTraceAspect.getInstance().bus.unregister(this);
  }

  public void registerBus() {
    StatTraceAspect.getInstance().bus.register(this);
  }

  public boolean userVisible;

  @Override public void onPause() {
    super.onPause();
    // A visible page unregisters on pause even if eventRegistered is already false; onResume then
    // registers it again because userVisible stays true.
    if (userVisible) {
      eventRegistered = false;
      unregisterBus();
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (userVisible && !eventRegistered) {
      eventRegistered = true;
      registerBus();
    }
  }

  public boolean eventRegistered;

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    userVisible = isVisibleToUser;
    // The visible branch registers every time it runs, whatever the flag is. The hidden branch
    // unregisters only a registered page, so a page that was never visible is left alone.
    if (isVisibleToUser) {
      eventRegistered = true;
      registerBus();
    } else {
      if (eventRegistered) {
        eventRegistered = false;
        unregisterBus();
      }
    }
  }

  public HashMap _$_findViewCache;

  @Override public void clearCachedViews() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }
}
