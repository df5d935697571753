/*
 * Builds on SimpleMultiTypeListFragment by adding a CustomTitleBar as tall as the titlebar_height
 * dimension. Clicks on the title bar's back view go to a RefreshClickListener bound to this
 * fragment. Unless showTitleBarBackground returns false, the view built by super also gets a
 * status-bar-height background strip.
 */
package com.fenrelor.wzgame.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenrelor.game.R
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import unnamed.BasePresenter
import unnamed.DimensHelper
import unnamed.RefreshClickListener

/**
 * 通用多类型list样式的fragment，且具备下拉刷新的样式
 */
abstract class SimpleMultiTypeCustomTitleBarListFragment<P : BasePresenter<*>> : SimpleMultiTypeListFragment<CustomTitleBar, P>() {
    override fun createTitleBar(): CustomTitleBar {
        val bar=CustomTitleBar(context)
        bar.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.titlebar_height))
        return bar
    }

    override fun initTitleBar(titleBar: CustomTitleBar?) {
        // A null bar is skipped, so no listener is attached.
        if (titleBar!=null){
            titleBar.backView.setOnClickListener(RefreshClickListener(this))
        }
    }

    override fun wrapWithTitleBarLinear(contentView: View): View {
        val sup=super.wrapWithTitleBarLinear(contentView) as ViewGroup
        if (showTitleBarBackground()){
            val backView= View(context)
            backView.setBackgroundDrawable(resources
                    .getDrawable(R.mipmap.ic_titlebar_bg_drawable_default))
            val params=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensHelper
                    .getStatusBarHeight(context))
            // Index 0 places the strip before every child that super added to the layout.
            sup.addView(backView, 0, params)
        }
        return sup
    }

    /**
     * Subclasses override this to return false when they don't want the status-bar background
     * strip.
     */
    protected open fun showTitleBarBackground():Boolean=true
}
