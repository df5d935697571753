/*
 * Injected fragment that builds its root view once and can place a bar from createTitleBar above
 * the content. The content is either a lazy-load FrameLayout container, filled through
 * loadData(Bundle) when it is first visible, or the inflated getLayoutId layout. When a bar
 * exists, the content is wrapped in a vertical LinearLayout, or in a RelativeLayout if
 * shouldWrapTitleBar returns true. initViews then calls loadData and passes the bar to
 * initTitleBar.
 */
package com.fenrelor.wzgame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BasePresenter;
import unnamed.ToastManager;

/**
 * 自带{@link CustomTitleBar}的基础fragment
 */

public abstract class BaseToolbarFragment<T extends CustomTitleBar, P extends BasePresenter<?>>
		extends BaseInjectFragment<P> {

	/**
	 * Once set, every later onCreateView returns this same view, so the bar and the content are
	 * not rebuilt.
	 */
	public View rootView;
	public T titleBar;
	public HashMap _$_findViewCache;

	public final T getTitleBar() {
		return titleBar;
	}
	public final void setTitleBar(T titleBar) {
		this.titleBar = titleBar;
	}

	/**
	 * createTitleBar is called only when rootView is first built; later calls return the first
	 * root and keep its title bar.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		T titleBar;
		if (inflater != null) {
			titleBar = rootView != null ? this.titleBar : createTitleBar();
			this.titleBar = titleBar;
			View contentView;
			if (isLazyLoadEnabled()) {
				if (this.container == null) {
					// The lazy container fills its parent and is made only once, then reused when
					// the view is recreated.
					this.container = new FrameLayout(inflater.getContext());
					this.container.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				// Data loads here only if the fragment is already visible; dataLoaded stops a
				// second load when the view is recreated.
				if (getUserVisibleHint() && !dataLoaded) {
					this.savedState = savedInstanceState;
					loadData(savedInstanceState);
					dataLoaded = true;
				}
				contentView = this.container;
			} else {
				int layoutResId;
				layoutResId = getLayoutId();
				// Inflated without attaching, because the framework attaches the returned view and
				// it may first be wrapped with the bar.
				contentView = inflater.inflate(layoutResId, container, false);
			}
			// Example: with a bar present and shouldWrapTitleBar false, the root becomes a
			// LinearLayout with the bar above the content; with no bar, the content itself becomes
			// the root.
			if (titleBar == null || contentView == null) {
				if (rootView == null) {
					rootView = contentView;
				}
			} else {
				if (rootView == null) {
					rootView = shouldWrapTitleBar() ? wrapWithTitleBarRelative(contentView)
							: wrapWithTitleBarLinear(
									contentView);
				}
			}

			return rootView;
		} else {
			Intrinsics.checkNotNullParameter(null, "inflater");
			throw null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearCachedViews();
	}

	@Override
	public void clearCachedViews() {
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * loadData runs before initTitleBar, so the bar is configured after loading has started.
	 */
	@Override public void initViews() {
		loadData();
		initTitleBar(this.titleBar);
	}

	public boolean shouldWrapTitleBar() {
		return false;
	}

	public View wrapWithTitleBarRelative(View view) {
		RelativeLayout titleBar;
		if (view != null) {
			// The assignment to a RelativeLayout compiles only because CustomTitleBar is a
			// RelativeLayout subtype.
			titleBar = this.titleBar;
			if (titleBar != null) {
				RelativeLayout flParent = new RelativeLayout(view.getContext());
				ViewGroup.LayoutParams titleBarParams = titleBar.getLayoutParams();
				if (titleBarParams == null) {
					titleBarParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							getResources().getDimensionPixelOffset(R.dimen.titlebar_height));
				}
				flParent.addView(titleBar, titleBarParams);
				// The content is added without layout rules, so RelativeLayout places it at the
				// top-left, in the same area as the bar.
				flParent.addView(view);
				view = flParent;
				return view;
			} else {
				return view;
			}
		} else {
			Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
	}

	public abstract T createTitleBar();

	public abstract void initTitleBar(T titleBar);

	@Override
	public void showMessage(String msg) {
		if (msg != null) {
			ToastManager.Companion.getInstance().show(msg);
		} else {
			Intrinsics.checkNotNullParameter(null, "msg");
			throw null;
		}
	}

	public View wrapWithTitleBarLinear(View view) {
		RelativeLayout titleBar;
		if (view != null) {
			titleBar = this.titleBar;
			if (titleBar != null) {
				LinearLayout llParent = new LinearLayout(view.getContext());
				// Vertical orientation and the order of the addView calls put the bar above the
				// content.
				llParent.setOrientation(LinearLayout.VERTICAL);
				ViewGroup.LayoutParams titleBarParams = titleBar.getLayoutParams();
				if (titleBarParams == null) {
					titleBarParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							getResources().getDimensionPixelOffset(R.dimen.titlebar_height));
				}
				llParent.addView(titleBar, titleBarParams);
				llParent.addView(view);
				view = llParent;
				return view;
			} else {
				return view;
			}
		} else {
			Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
	}
}
