/*
 * Sets up a list screen that builds its list view and delegates from the subclass. The screen root
 * is captured first, then initViews wraps the subclass's TTDataListView in an AdapterHolder. The
 * holder is fed the shared dataList and given a refresh listener, and each item delegate is
 * registered with it. Load-more requests run loadData only once and afterwards just reset the
 * footer. The private dataLoaded flag is shared with ListRefreshListener through the companion
 * accessors.
 */
package com.fenrelor.wzgame.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fenrelor.core.widget.list.TTMoreMultiTypeAdapter
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.mvp.dataList.TTDataListView
import unnamed.AdapterHolder
import unnamed.BasePresenter
import unnamed.ListRefreshListener
import unnamed.ViewHolderDelegate

/**
 *  通用多类型list样式的activity,且具备下拉刷新的样式
 */
abstract class MultiTypeListActivity<T : CustomTitleBar?, P : BasePresenter<*>?> : BaseToolbarActivity<T, P>(), TTMoreMultiTypeAdapter.LoadMoreListener {

    protected var contentView: ViewGroup? = null
    protected var adapter: AdapterHolder? = null
    protected var dataListView: TTDataListView? = null

    //是否已加载过数据,对于上拉加载，只执行一次loadData
    private var dataLoaded = false

    protected var dataList : List<Any?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so contentView is already set for any view setup that the
        // base onCreate starts.
        contentView = findViewById<View>(android.R.id.content) as ViewGroup
        super.onCreate(savedInstanceState)
    }

    override fun createTitleBar(): T? {
        return null
    }

    override fun initTitleBar(titleBar: T) {}

    override fun initViews() {
        dataListView = createDataListView(contentView)
        // initViews must run before onLoadMore or resetFooter, because both dereference adapter
        // with !! and would throw while it is null.
        adapter = AdapterHolder(dataListView!!)
        @Suppress("UNCHECKED_CAST")
        adapter!!.setup(dataList as List<Any>, null, hasLoadMore(), -1)
        adapter!!.dataList.setOnRefreshDataListener(ListRefreshListener(this))
        val itemMappers = getItemMappers()
        if (!itemMappers.isEmpty()) {
            // LinkedHashMap iterates in insertion order, so delegates are registered in the order
            // the subclass put them.
            for ((key, value) in itemMappers) {
                adapter!!.registerDelegate(key, value)
            }
        }
    }

    /**
     * 上拉加载更多是否开启？
     */
    protected fun hasLoadMore(): Boolean {
        return false
    }

    override fun onLoadMore() {
        // First call flips the flag and loads, and later calls only reset the footer until
        // setDataLoaded(false) clears the flag again.
        if (!dataLoaded) {
            dataLoaded = true
            loadData(dataList)
        } else {
            resetFooter()
        }
    }

    protected fun resetFooter() {
        // If moreAdapter is null, nothing happens.
        adapter!!.moreAdapter?.resetFooter()
    }

    /**
     * itemViewType与class的对应关系
     */
    protected abstract fun getItemMappers(): LinkedHashMap<Class<*>, ViewHolderDelegate<*, *>>

    protected fun loadData(oldDataList: List<*>) {}
    protected abstract fun createDataListView(content: View?): TTDataListView

    /**
     * 展示数据
     */
    abstract fun showData(objectList: List<*>)

    companion object {
        /** Read and set by ListRefreshListener, which lives outside this class. */
        @JvmStatic
        fun getDataLoaded(activity: MultiTypeListActivity<*, *>): Boolean = activity.dataLoaded

        // Passing false lets the next onLoadMore call loadData again.
        @JvmStatic
        fun setDataLoaded(activity: MultiTypeListActivity<*, *>, loaded: Boolean) {
            activity.dataLoaded = loaded
        }

        @JvmStatic
        fun getDataList(activity: MultiTypeListActivity<*, *>): List<Any?> = activity.dataList
    }
}
