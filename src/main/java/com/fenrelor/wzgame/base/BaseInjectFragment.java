/*
 * Fragment counterpart of the injected activity base. onCreate runs initInjector and then
 * bindView. initViews calls loadData, and loadData(Bundle) calls it as well, but only when lazy
 * loading is enabled. buildComponent combines the App singleton's application component with a
 * module wrapping this fragment and builds it through the builder. On destroy the presenter is
 * detached, and the view-lookup cache is emptied each time the view is torn down.
 */
package com.fenrelor.wzgame.base;

import android.os.Bundle;

import com.fenrelor.core.base.LazyLoadFragment;
import com.fenrelor.wzgame.app.App;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppComponent;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.GameListView;
import unnamed.FragmentInjector;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.LifecycleEvent;
import unnamed.LifecycleException;
import unnamed.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import unnamed.ToastManager;

/**
 * Fragment基类，必须继承该类
 *
 * @param <T> 泛型
 */
public abstract class BaseInjectFragment<T extends BasePresenter<?>>
		extends LazyLoadFragment
		implements GameListView, LifecycleProvider<LifecycleEvent> {

	public T presenter;
	/**
	 * Lookup cache for found views; clearCachedViews empties it and skips it when it is null.
	 */
	public HashMap _$_findViewCache;

	@Override
	public void initViews() {
		loadData();
	}

	public final T getPresenter() {
		T presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
			throw null;
		}
		return presenter;
	}

	public void loadData() {

	}

	@Override
	public void loadData(Bundle savedInstanceState) {
		// With lazy loading off this does nothing, so loadData then runs from initViews alone.
		if (isLazyLoadEnabled()) {
			loadData();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes before bindView, so the screen can attach itself to the presenter in
		// bindView.
		initInjector();
		bindView();
	}

	//初始化依赖注入Component
	public abstract void initInjector();

	/** Runs right after injection; screens attach themselves to the presenter here. */
	public void bindView() {
	}

	@Override
	public void onDestroy() {
		// An unset presenter throws from the Intrinsics call. A LifecycleException from detachView
		// is only caught and printed, and super.onDestroy then runs.
		try {
			T presenter = this.presenter;
			if (presenter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
				throw null;
			}
			presenter.detachView();
		}
		catch (LifecycleException e) {
			e.printStackTrace();
		}
		super.onDestroy();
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

	/** Binds a request to this screen's lifecycle (RxLifecycle), so it ends with the screen. */
	@Override public <R> LifecycleTransformer<R> bindLifecycle() {
		return bindToLifecycle();
	}

	@Override public LifecycleProvider<LifecycleEvent> provideLifecycle() {
		return this;
	}

	/**
	 * 构建用于依赖注入的Component对象
	 *
	 * @return {@link FragmentComponent}
	 */
	public final FragmentComponent buildComponent() {
		// A null application component or module throws NullPointerException at once; any further
		// checks happen inside builder.build().
		FragmentInjector.Builder builder = new FragmentInjector.Builder(null);
		AppComponent appComponent = App.Companion.getInstance().getAppComponent();
		if (appComponent == null) {
			throw new NullPointerException();
		}
		builder.appComponent = appComponent;
		FragmentModule fragmentModule = createModule();
		if (fragmentModule == null) {
			throw new NullPointerException();
		}
		builder.fragmentModule = fragmentModule;
		return builder.build();
	}

	public final FragmentModule createModule() {
		return new FragmentModule(this);
	}

	@Override
	public void showToast(String msg) {
		if (msg != null) {
			ToastManager.Companion.getInstance().show(msg);
		} else {
			Intrinsics.checkNotNullParameter(null, "msg");
			throw null;
		}
	}
}
