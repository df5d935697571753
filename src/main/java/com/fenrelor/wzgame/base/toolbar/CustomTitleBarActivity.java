/*
 * Base activity for screens whose title bar is a CustomTitleBar. It builds the bar from the
 * CustomTitleBarStyle attribute and attaches a FinishOnClickListener for this activity to the
 * bar's left button. It also wraps each content view in a vertical LinearLayout, which by default
 * carries a status-bar-height background strip above the content. Subclasses can drop that strip
 * by overriding showTitleBarBackground.
 */
package com.fenrelor.wzgame.base.toolbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.BaseToolbarActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BasePresenter;
import unnamed.DimensHelper;
import unnamed.FinishOnClickListener;

/**
 * 自定义专用的Activity
 *
 * @param <P> 控制层
 */
public abstract class CustomTitleBarActivity<P extends BasePresenter<?>> extends BaseToolbarActivity<CustomTitleBar, P> {

    @Override
    public CustomTitleBar createTitleBar() {
        CustomTitleBar titleBar = new CustomTitleBar(this, null, R.attr.CustomTitleBarStyle);
        // The bar is full width. Its height comes from R.dimen.titlebar_height in whole pixels, so
        // resources fix its size, not its content.
        titleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.titlebar_height)));
        return titleBar;
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        if (titleBar != null) {
            titleBar.getLeftButton().setOnClickListener(new FinishOnClickListener(this));
        }
    }

    @Override
    public View wrapInLinearLayout(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        LinearLayout wrapper = new LinearLayout(view.getContext());
        // The wrapper is also stored in the inherited contentLayout field, so later code works
        // with the wrapper rather than the raw view.
        contentLayout = wrapper;
        wrapper.setOrientation(LinearLayout.VERTICAL);

        // onRootViewCreated receives the wrapper while it is still empty, before the content view
        // and the status strip are added.
        onRootViewCreated(wrapper);

        wrapper.addView(view);
        // 添加头部状态栏背景
        if (showTitleBarBackground()){
            View statusBar = new View(getApplicationContext());
            statusBar.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_titlebar_bg_drawable_default));
            // Index 0 puts the strip above the content even though the content was added first.
            // The strip's height is the status bar height reported by DimensHelper.
            wrapper.addView(statusBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensHelper.getStatusBarHeight(getApplicationContext())));
        }
        return wrapper;
    }

    /**
     * 是否使用titlebar的状态栏背景
     * @return true show；否则 hide
     */
    public boolean showTitleBarBackground(){
        return true;
    }

}
