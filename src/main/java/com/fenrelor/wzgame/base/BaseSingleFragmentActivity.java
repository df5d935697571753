/*
 * Hosts a single fragment from createFragment in the root_frame_view container of a fixed layout,
 * and reports pause and resume to AnalyticsHelper.
 */
package com.fenrelor.wzgame.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenrelor.core.base.BaseActivity;
import com.fenrelor.game.R;

import unnamed.AnalyticsHelper;

/**
 * 传入一个Fragment就可以布局展示的基类Activity
 *
 */
public abstract class BaseSingleFragmentActivity extends BaseActivity {
	@Override public int getLayoutId() {
		return R.layout.activity_single_fragment_base;
	}

	public final int getContainerId() {
		return R.id.root_frame_view;
	}

	public abstract Fragment createFragment();

	/**
	 * The host has no views of its own; the fragment added in initData sets up its views.
	 */
	@Override public void initViews() {
	}

	@Override public void initData(Bundle savedInstanceState) {
		Fragment fragment = createFragment();
		// A null fragment leaves the container empty without any error.
		if (fragment == null) {
			return;
		}
		if (getLayoutId() == 0) {
			throw new IllegalArgumentException("please set layoutId");
		}

		//如果原先没有fragment 则创建并提交
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(getContainerId(), fragment, fragment.getClass().getSimpleName())
					.commit();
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
