/*
 * Lists the games of one label, named through the newInstance arguments, and can show its own
 * title bar. onCreate reads the label name and the toolbar flag, and onCreateView sets this
 * fragment as the presenter's view. loadData or onDataReceived then asks the presenter to load the
 * label's games, and they arrive in showGames. When showToolbar is false, no title bar is created
 * and the title and background steps are skipped. GameFragment embeds it that way as a tab.
 */
package com.fenrelor.wzgame.client.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.fenrelor.game.R
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.base.SimpleMultiTypeListVPFragment
import com.fenrelor.wzgame.client.model.GameInfo
import com.fenrelor.wzgame.mvp.dataList.TTDataListView

import unnamed.DimensHelper
import unnamed.FragmentInjector
import unnamed.GameInfoBinder
import unnamed.GameLabelPresenter
import unnamed.GameLabelView
import unnamed.LabelBackClickCoroutine
import unnamed.ListSource
import unnamed.ViewHolderDelegate
import unnamed.ViewUtils
import unnamed.onClick

/**
 * 游戏类型标签
 */
class GameLabelListFragment : SimpleMultiTypeListVPFragment<CustomTitleBar, GameLabelPresenter>(), GameLabelView {
    private var labelName: String? = null
    /**
     * Defaults to false, so the title bar appears only when the arguments ask for it.
     */
    private var showToolbar = false
    override fun getLayoutId(): Int {
        return R.layout.view_full_list
    }

    override fun initInjector() {
        presenter = (buildComponent() as FragmentInjector).getGameLabelPresenter()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun createTitleBar(): CustomTitleBar? {
        // Returns null when showToolbar is false, so callers of this method have to handle a
        // missing title bar.
        var titleBar: CustomTitleBar? = null
        if (showToolbar) {
            titleBar = CustomTitleBar(context)
            titleBar.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.titlebar_height))
        }
        return titleBar
    }

    override fun getTypeBinders(): LinkedHashMap<Class<*>, ViewHolderDelegate<*, *>> {
        val typeBinders = LinkedHashMap<Class<*>, ViewHolderDelegate<*, *>>()
        // Only GameInfo items have a binder, and it is tagged with the other-tabs list source.
        typeBinders[GameInfo::class.java] = GameInfoBinder(ListSource.GameMainOthersTabList, presenter)
        return typeBinders
    }

    override fun initTitleBar(titleBar: CustomTitleBar?) {
        if (showToolbar) {
            titleBar?.setTitle(labelName)
            titleBar?.backButton?.let { it.onClick(LabelBackClickCoroutine(this, null)) }
        }
    }

    override fun wrapWithTitleBarLinear(child: View): View {
        val titleBarLinear = super.wrapWithTitleBarLinear(child) as ViewGroup
        // Same status-bar background as in CustomTitleBarFragment, but added only when this
        // fragment shows its own title bar.
        if (showToolbar) {
            val bgView = View(context)
            bgView.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_titlebar_bg_drawable_default))
            titleBarLinear.addView(bgView, 0, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensHelper.getStatusBarHeight(context)))
        }
        return titleBarLinear
    }

    override fun showGames(games: List<GameInfo>) {
        finishRefresh()
        // A non-empty result replaces all items. An empty one keeps the current items and only
        // sets the empty hint. In both cases runBlocking is called after the refresh is finished.
        if (!games.isEmpty()) {
            items.clear()
            items.addAll(games)
        } else {
            setEmptyHint("暂无游戏")
        }
        runBlocking()
    }

    override fun findDataListView(contentView: View): TTDataListView? {
        val dataList = contentView.findViewById<TTDataListView>(R.id.recycler_view)
        // With clipToPadding off, the 35 dp bottom padding leaves room after the last item while
        // items still scroll through the padded area.
        dataList.recyclerView.clipToPadding = false
        dataList.getRecyclerView().setPadding(0, 0, 0, ViewUtils.dpToPx(dataList, 35f))
        return dataList
    }

    override fun onDataReceived(datas: List<*>) {
        // Any received data triggers a new load of the label's games.
        presenter.loadGameLabels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Without arguments, the fragment shows an error toast and finishes the activity. A
        // missing label name does the same, but only after the toolbar flag has been read.
        if (arguments == null) {
            showToast(getString(R.string.error_arguments))
            finishActivity()
            return
        }
        labelName = arguments.getString("extra_game_label_name")
        showToolbar = arguments.getBoolean("extra_game_label_toolbar", false)
        if (labelName == null) {
            showToast(getString(R.string.error_arguments))
            finishActivity()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.view = this
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLabelName(): String? {
        return labelName
    }

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)
        presenter.loadGameLabels()
    }

    override fun showStatus(status: String?) {
        showLoading()
    }

    override fun hideLoading() {
        finishRefresh()
    }

    companion object {
        /**
         * These keys are the ones onCreate reads. labelName becomes the title bar text here, and
         * GameFragment also uses it as the page title.
         */
        fun newInstance(labelName: String, showToolbar: Boolean): GameLabelListFragment {
            val fragment = GameLabelListFragment()
            val bundle = Bundle()
            bundle.putString("extra_game_label_name", labelName)
            bundle.putBoolean("extra_game_label_toolbar", showToolbar)
            fragment.arguments = bundle
            return fragment
        }
    }
}
