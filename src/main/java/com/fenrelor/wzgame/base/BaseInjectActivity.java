/*
 * Base for screens whose presenter is supplied by dependency injection. initData runs the
 * subclass's initInjector, then initPresenter, then initViews. buildComponent joins the
 * application component held by the App singleton with a module that wraps this activity. When the
 * activity is destroyed, the presenter is detached, and pause and resume are also reported to
 * AnalyticsHelper.
 */
package com.fenrelor.wzgame.base;

import android.os.Bundle;

import com.fenrelor.core.base.BaseActivity;
import com.fenrelor.wzgame.app.App;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityComponent;
import unnamed.ActivityLifecycleEvent;
import unnamed.ActivityHolder;
import unnamed.AnalyticsHelper;
import unnamed.AppComponent;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.GameListView;
import unnamed.AppInjector;
import unnamed.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import unnamed.ToastManager;

/**
 * Activity基类，必须继承该类
 *
 * @param <T> 泛型
 */
public abstract class BaseInjectActivity<T extends BasePresenter<?>> extends BaseActivity
		implements GameListView, LifecycleProvider<ActivityLifecycleEvent> {

	public T presenter;

	/**
	 * Injection runs first so that the presenter field is set before initPresenter and initViews
	 * run.
	 */
	@Override public void initData(Bundle savedInstanceState) {
		initInjector();
		initPresenter();
		initViews();
	}

	/** Runs right after injection; screens attach themselves to the presenter here. */
	public void initPresenter() {
	}

	/**
	 * Throws Kotlin's UninitializedPropertyAccessException naming mPresenter when no presenter is
	 * set; that call always throws, so the throw null is never reached.
	 */
	public final T getPresenter() {
		T presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
			throw null;
		}
		return presenter;
	}

	/**
	 * 初始化依赖注入的Component
	 */
	public abstract void initInjector();

	@Override public void onDestroy() {
		// Any exception from detachView is dropped, including the NullPointerException when no
		// presenter was set, so super.onDestroy still runs.
		try {
			presenter.detachView();
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	/** Binds a request to this screen's lifecycle (RxLifecycle), so it ends with the screen. */
	@Override public <R> LifecycleTransformer<R> bindLifecycle() {
		return bindToLifecycle();
	}

	@Override public LifecycleProvider<ActivityLifecycleEvent> provideLifecycle() {
		return this;
	}

	public final ActivityComponent buildComponent() {
		// The builder gets the App singleton's application component and a module wrapping this
		// activity; a null application component throws NullPointerException before the injector
		// is created.
		AppInjector.Builder builder = new AppInjector.Builder(null);
		AppComponent appComponent = App.Companion.getInstance().getAppComponent();
		if (appComponent == null) {
			throw new NullPointerException();
		}
		builder.appComponent = appComponent;
		ActivityHolder activityModule = createModule();
		if (activityModule == null) {
			throw new NullPointerException();
		}
		builder.activityModule = activityModule;
		if (builder.activityModule == null) {
			throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
		}
		if (builder.appComponent == null) {
			throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
		}
		return new AppInjector(builder, null);
	}

	public final ActivityHolder createModule() {
		return new ActivityHolder(this);
	}

	@Override
	public void showToast(String msg) {
		// A null message goes to Kotlin's parameter check, which throws instead of showing an
		// empty toast.
		if (msg != null) {
			ToastManager.Companion.getInstance().show(msg);
		} else {
			Intrinsics.checkNotNullParameter(null, "msg");
			throw null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}
}
