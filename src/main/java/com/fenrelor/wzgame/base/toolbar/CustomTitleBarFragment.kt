/*
 * Supplies the title bar for fragments built on BaseToolbarFragment: a CustomTitleBar of full
 * width and titlebar_height tall, whose back button gets a BackClickListener bound to this
 * fragment. When showTitleBarBackground returns true, the wrapped layout also gets a background
 * view as tall as the status bar, placed first, before everything the base wrapper added.
 */
package com.fenrelor.wzgame.base.toolbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.fenrelor.game.R
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.base.BaseToolbarFragment

import unnamed.BackClickListener
import unnamed.BasePresenter
import unnamed.ClickHandler
import unnamed.DimensHelper

/**
 * [BaseToolbarFragment] 的实现，使用[CustomTitleBar]作为标题栏
 */
abstract class CustomTitleBarFragment<P : BasePresenter<*>> : BaseToolbarFragment<CustomTitleBar, P>(), ClickHandler {
    override fun createTitleBar(): CustomTitleBar {
        val titleBar = CustomTitleBar(context)
        titleBar.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.titlebar_height))
        return titleBar
    }

    override fun initTitleBar(titleBar: CustomTitleBar?) {
        if (titleBar != null) {
            titleBar.backButton.setOnClickListener(BackClickListener(this))
        }
    }

    override fun wrapWithTitleBarLinear(child: View): View {
        // The base result is cast to ViewGroup so a child can be inserted. Index 0 puts the
        // background strip ahead of the title bar, and its height follows the status bar height
        // reported by DimensHelper.
        val titleBarLinear = super.wrapWithTitleBarLinear(child) as ViewGroup
        if (showTitleBarBackground()) {
            val bgView = View(context)
            bgView.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_titlebar_bg_drawable_default))
            titleBarLinear.addView(bgView, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensHelper.getStatusBarHeight(context)))
        }
        return titleBarLinear
    }

    override fun onBackPressed(activity: Activity): Boolean {
        return false
    }

    /**
     * 是否展示标题栏状态栏的背景
     */
    open fun showTitleBarBackground(): Boolean {
        return true
    }
}
