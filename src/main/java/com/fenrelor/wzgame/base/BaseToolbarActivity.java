/*
 * Injected activity that puts the bar from createTitleBar at the top of the root view when the
 * root is created. It then passes that bar to initTitleBar once the content layout is set, and it
 * shows messages as toasts.
 */
package com.fenrelor.wzgame.base;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BasePresenter;
import unnamed.ToastManager;

/**
 * 自带{@link CustomTitleBar}的基础activity
 */

public abstract class BaseToolbarActivity<T extends CustomTitleBar, P extends BasePresenter<?>>
		extends BaseInjectActivity<P> {
	public T titleBar;

	public final T getTitleBar() {
		return titleBar;
	}

	@Override
	public void onRootViewCreated(LinearLayout rootView) {
		T titleBar;
		// A null bar is skipped and titleBar keeps its old value. A bar without layout params gets
		// full width and the titlebar_height dimension as its height.
		if (rootView != null) {
			titleBar = createTitleBar();
			if (titleBar != null) {
				this.titleBar = titleBar;
				ViewGroup.LayoutParams titleBarParams = titleBar.getLayoutParams();
				if (titleBarParams == null) {
					titleBarParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							getResources().getDimensionPixelOffset(R.dimen.titlebar_height));
				}
				rootView.addView(titleBar, titleBarParams);
			}
		} else {
			Intrinsics.checkNotNullParameter(null, "rootView");
			throw null;
		}
	}

	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		// Runs after the base setContentView, so the layout is in place when the subclass wires
		// the bar.
		initTitleBar(this.titleBar);
	}

	public abstract T createTitleBar();

	/**
	 * 子类实现此方法对toolbar里设置点击事件
	 * 这个方法会在{{@link #setContentView(int)}}}在执行
	 *
	 * @param titleBar 通过{{@link #createTitleBar()}}}创建的title bar,有可能为空
	 */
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
}
