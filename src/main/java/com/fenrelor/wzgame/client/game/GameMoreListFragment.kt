/*
 * Shows a fixed list of games passed in through its arguments, under a title bar with the given
 * title and without pull to refresh. onCreate reads the title and the serialized game list, and
 * initViews fills the items from that list, so onCreate has to run first. Games are bound with the
 * recommend-list-more source, and onDataReceived asks the presenter to load game labels.
 */
package com.fenrelor.wzgame.client.game

import android.os.Bundle
import android.view.View

import com.fenrelor.game.R
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.base.SimpleMultiTypeCustomTitleBarListFragment
import com.fenrelor.wzgame.client.model.GameInfo
import com.fenrelor.wzgame.mvp.dataList.TTDataListView

import unnamed.FragmentInjector
import unnamed.GameCardPresenter
import unnamed.GameInfoBinder
import unnamed.ListSource
import unnamed.PermissionCallback
import unnamed.ViewHolderDelegate

class GameMoreListFragment : SimpleMultiTypeCustomTitleBarListFragment<GameCardPresenter>(), PermissionCallback {
    private var title: String? = null

    private var games: List<GameInfo>? = null
    override fun getLayoutId(): Int {
        return R.layout.view_full_list
    }

    override fun initViews() {
        super.initViews()
        setRefreshEnabled(false)
        // When games is null the items are left as they are. An empty list sets the empty hint
        // instead, and runBlocking is called in every case.
        val games = games
        if (games != null) {
            if (!games.isEmpty()) {
                items.clear()
                items.addAll(games)
            } else {
                setEmptyHint("暂无游戏")
            }
        }
        runBlocking()
    }

    override fun initInjector() {
        (buildComponent() as FragmentInjector).injectGameMoreListFragment(this)
    }

    override fun bindView() {
        presenter.view = this
    }

    /**
     * Status updates have no effect here.
     */
    override fun showStatus(status: String?) {

    }

    override fun getTypeBinders(): LinkedHashMap<Class<*>, ViewHolderDelegate<*, *>> {
        val typeBinders = LinkedHashMap<Class<*>, ViewHolderDelegate<*, *>>()
        typeBinders[GameInfo::class.java] = GameInfoBinder(ListSource.GameMainRecommGameListMore, presenter)
        return typeBinders
    }

    override fun initTitleBar(titleBar: CustomTitleBar?) {
        super.initTitleBar(titleBar)
        titleBar?.setTitle(title)
    }

    override fun findDataListView(contentView: View): TTDataListView? {
        return contentView.findViewById<View>(R.id.recycler_view) as TTDataListView
    }

    override fun onDataReceived(datas: List<*>) {
        presenter.loadGameLabels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments == null) {
            showToast(getString(R.string.error_arguments))
            finishActivity()
            return
        }
        title = arguments.getString("extra_game_title")
        // The safe cast checks only that the value is a List; because of generic erasure, the
        // element types are not checked here. A missing title or list finishes the activity after
        // a toast.
        games = arguments.getSerializable("extra_game_list") as? List<GameInfo>
        if (title == null || games == null) {
            showToast(getString(R.string.error_arguments))
            finishActivity()
        }
    }
}
