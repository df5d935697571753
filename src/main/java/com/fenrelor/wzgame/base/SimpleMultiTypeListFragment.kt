/*
 * Base fragment for a titled page that shows one list of mixed item types, built on a
 * TTDataListView that subclasses locate and an AdapterHolder that owns its adapters. Subclasses
 * supply the layout, the list view, the type-to-delegate bindings and, if they want, a
 * DiffCallback; inflateContent wires these together and must run before items reach the list. Data
 * enters through setItems, which first switches between list, empty and error layouts via
 * updateState and setState. It then either diffs on a background dispatcher or submits directly.
 * Load-more and refresh callbacks share the requested flag, which finishRefresh resets.
 */
package com.fenrelor.wzgame.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil

import com.fenrelor.core.widget.list.TTMoreMultiTypeAdapter
import com.fenrelor.core.widget.recycler.multitype.DiffCallback
import com.fenrelor.core.widget.recycler.multitype.MultiTypeAdapter
import com.fenrelor.core.widget.recycler.multitype.SectionMultiTypeAdapter
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar
import com.fenrelor.wzgame.mvp.dataList.TTDataListView

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import unnamed.AdapterHolder
import unnamed.BasePresenter
import unnamed.FooterState
import unnamed.OnRefreshListener
import unnamed.RefreshListener
import unnamed.ViewHolderDelegate
import unnamed.launchDelayed

/**
 * 带标题栏的单列表页面
 * @param T　泛型，表示标题栏类型，如果不需要，请设置为CustomTitleBar接口。
 * */
abstract class SimpleMultiTypeListFragment<T : CustomTitleBar, P : BasePresenter<*>> : BaseToolbarFragment<T, P>(), TTMoreMultiTypeAdapter.LoadMoreListener, OnRefreshListener {

    /**
     * Inflated content root; it stays null until inflateContent runs, and onCreateView reuses it
     * on later calls instead of inflating again.
     */
    private var rootView2: View? = null
    /**
     * Recreated by every inflateContent call; it is null until then, so the methods that use it
     * with ?. do nothing before the layout exists.
     */
    protected var listController: AdapterHolder? = null

    /***item数据集　*/
    var items: MutableList<Any> = mutableListOf()
        private set

    private var dataListView: TTDataListView? = null
    private var errorView: View? = null
    private var emptyView: View? = null

    /**
     * Starts as STATE_OK and changes only in setState, and only when the target view exists,
     * except that STATE_OK is always accepted.
     */
    private var state: Int = STATE_OK

    /**
     * Guards load-more: while true, a further onLoadMore only re-enables the footer instead of
     * requesting again.
     */
    @get:JvmName("isRequested")
    var requested: Boolean = false

    /**差异计算函数**/
    private var diffCallback: DiffCallback<Any>? = null

    //加载更多
    override fun onLoadMore() {
        // First call sets the flag and asks the subclass for more data; repeated calls before
        // finishRefresh just call refreshAdapter.
        if (!requested) {
            requested = true
            loadData(list = items)
        } else {
            refreshAdapter()
        }
    }


    /**
     * 添加数据以及不要更新视图数据，一次性加入进去即可。
     * */
    fun addItem(obj: Any) {
        items.add(obj)
    }

    fun addItems(list: List<Any>) {
        items.addAll(list)
    }

    fun clearItems() = items.clear()

    /**
     * <h3>加入空布局或者错误布局</h3>
     * 不会出现在内容布局里，会与布局同属于在封装好的根布局里。
     * Note:只可添加一个空布局或者错误布局，且只可在主线程安全调用
     *
     * <h1>
     *  此处可以简单的通过[setEmptyView]来展示文本提示内容
     * </h1>
     */
    fun addOverlayView(view: View, params: FrameLayout.LayoutParams) {
        // Skipped when the fragment is not attached. rootView2 must be a ViewGroup or the cast
        // throws ClassCastException.
        if (isAdded) {
            // Each call reassigns emptyView, so setState only toggles the most recently added
            // placeholder.
            emptyView = view
            (rootView2 as ViewGroup).addView(view, params)
            hideView(view)//隐藏空布局或者错误布局
        }
    }

    open fun createCenterParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * 加入空布局或者错误布局，添加到列表布局内
     *
     * @see [addOverlayView]
     * @see [setState]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun addViewToContent(view: View, params: FrameLayout.LayoutParams) {
        if (isAdded) {
            emptyView = view
            // If dataListView is still null, the view is not added, but emptyView is still set to
            // it.
            dataListView?.addView(view, params)
            hideView(view)//隐藏占位布局
        }
    }

    /**
     * 设置带有文字内容的空布局，文字默认居中显示。
     * 提示：如果需要配置更多内容则继续使用
     * [addOverlayView]或者[addViewToContent]并设置布局参数。
     * @param overlay 是否需要置于其他布局之上，如果不需要将会与内容添加到一起。
     */
    fun setEmptyHint(emptyHint: String) = setEmptyHint(emptyHint, false)

    /**
     * Builds a centered TextView and routes it to addOverlayView when overlay is true, otherwise
     * to addViewToContent; both use full-size centered params.
     */
    fun setEmptyHint(emptyHint: String, overlay: Boolean) {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.text = emptyHint
        setEmptyView(view, overlay)
    }

    private fun setEmptyView(view: View, overlay: Boolean) {
        if (overlay) {
            addOverlayView(view, createCenterParams())
        } else {
            addViewToContent(view, createCenterParams())
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        dataListView?.setRefreshEnable(enabled)
    }

    /**子类可以复写此方法来控制是否启用刷新**/
    open fun isRefreshEnabled(): Boolean {
        return false
    }

    fun refreshAdapter() {
        listController?.moreAdapter?.enableLoadMore()
    }

    /**
     * Does nothing when listController is null, and in that case the requested flag also stays
     * set.
     */
    protected fun finishRefresh() {
        listController?.let {
            requested = false
            it.dataList.setRefreshFinish()
        }
    }

    open fun getColumnCount(): Int = -1

    /**
     * 根据列表数据切换布局状态。
     * 数据为空，且空布局隐藏则需要显示空布局，否则显示列表。
     *
     * @see addOverlayView
     * @see addViewToContent
     * */
    fun updateState(list: List<*>?) {
        // Example: with state OK and an empty list, setState(STATE_EMPTY) runs. If emptyView
        // exists, items are cleared and the empty view shows. If emptyView is null, state stays OK
        // and the next call tries again.
        if (list.isNullOrEmpty()) {
            if (state != STATE_EMPTY) {
                setState(STATE_EMPTY)
            }
        } else {
            if (state != STATE_OK) {
                setState(STATE_OK)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Lazy pages defer to the base class, and their content is built later in
        // loadData(Bundle).
        return if (isLazyLoadEnabled()) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            // The first call inflates the content and, when a title bar was created, returns the
            // wrapped layout at once.
            if (rootView2 == null) {
                //初始化内容布局
                inflateContent(inflater, container)
                //初始化标题栏布局
                setTitleBar(createTitleBar())
                if (getTitleBar() != null && rootView2 != null) {
                    return if (shouldWrapTitleBar()) {
                        wrapWithTitleBarRelative(rootView2!!)
                    } else {
                        wrapWithTitleBarLinear(rootView2!!)
                    }
                }
            }
            (rootView2?.parent as? ViewGroup)?.removeView(rootView2)
            rootView2
        }
    }

    /**
     * The content is inflated here and swapped in with replaceContent before onLazyLoadData runs.
     * That way subclass requests find listController and dataListView already set.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        if (isLazyLoadEnabled()) {
            loadData()
        }
        //初始化内容布局
        inflateContent(LayoutInflater.from(context), null)
        //替换内容布局
        replaceContent(rootView2!!)
        onLazyLoadData(savedInstanceState)
    }

    /** Lazy pages start their requests here, once the content layout is in place. */
    open fun onLazyLoadData(savedInstanceState: Bundle?) {}

    /**
     * 布局状态-展示具体页面
     *
     * 展示空布局或错误布局时清除数据
     * @see addOverlayView
     * @see addViewToContent
     */
    protected fun setState(state: Int) {
        // Only the OK case always succeeds. The empty and error cases change state, clear items
        // and submit the empty list only when their view is non-null.
        when (state) {
            STATE_OK -> {
                this.state = STATE_OK
                showView(dataListView)
                hideView(emptyView)
                hideView(errorView)
            }
            STATE_EMPTY -> if (showView(emptyView)) {
                this.state = STATE_EMPTY
                clearAndRefresh()
                hideView(errorView)
            }
            STATE_ERROR -> if (showView(errorView)) {
                this.state = STATE_ERROR
                clearAndRefresh()
                hideView(emptyView)
            }
        }
    }

    private fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    /**
     * Returns whether a view was there to show; setState uses this to decide whether to switch
     * state.
     */
    private fun showView(view: View?): Boolean {
        return if (view != null) {
            view.visibility = View.VISIBLE
            true
        } else {
            false
        }
    }

    /**
     * 内容布局填充。
     * */
    private fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) {
        // Every call creates a new AdapterHolder over the same items list, which replaces any
        // previous controller.
        rootView2 = inflater.inflate(getLayoutId(), container, false)

        dataListView = findDataListView(rootView2!!)

        // A subclass whose findDataListView returns null gets an IllegalArgumentException here.
        if (dataListView == null) {
            throw IllegalArgumentException("SimpleMultiTypeListFragment：请传入DataListView的引用")
        } else {
            listController = dataListView?.let {
                AdapterHolder(
                        dataListView = it
                ).apply {
                    setup(
                            list = items,
                            decoration = getItemDecoration(),
                            refreshEnable = isRefreshEnabled(),
                            columnCount = getColumnCount()
                    )
                    // Pull-to-refresh events are routed back to this fragment through
                    // RefreshListener.
                    dataList.setOnRefreshDataListener(RefreshListener(this@SimpleMultiTypeListFragment))
                    // Delegates are registered in the map's insertion order, since getTypeBinders
                    // returns a LinkedHashMap.
                    getTypeBinders().forEach {
                        registerDelegate(it.key, it.value)
                    }
                }
            }
        }

        // Read by setItems; while it is null, every setItems call submits the list directly
        // without diffing.
        diffCallback = createDiffCallback()
    }

    open fun createDiffCallback(): DiffCallback<Any>? = null

    /**
     * 返回数据类型与对应的ViewHolderDelegate，用于注册到列表适配器。
     * */
    abstract fun getTypeBinders(): LinkedHashMap<Class<*>, ViewHolderDelegate<*, *>>

    abstract fun onDataReceived(list: List<*>)

    /**
     * 加载更多时调用，子类复写此方法请求数据，请求结束后调用[finishRefresh]。
     *
     * @see refreshAdapter
     * */
    protected open fun loadData(list: List<*>?) {

    }

    /**
     * 通过findViewById来获取DataListView
     * */
    protected abstract fun findDataListView(rootView: View): TTDataListView?

    /**
     * 可通过复写此方法为列表添加分割线
     * */
    open fun getItemDecoration(): FooterState? {
        return null
    }

    override fun createTitleBar(): T? = null

    override fun initTitleBar(titleBar: T?) {}

    /**通过adapter控制列表刷新**/
    private fun submitItems() {
        // No-op before inflateContent, because listController is still null then.
        listController?.submit(items)
    }

    /** Hands the current items to the list again, after they were changed in place. */
    fun notifyRefresh() = submitItems()

    /**
     * Used by setState for the empty and error cases, so switching to either layout also empties
     * the adapter.
     */
    private fun clearAndRefresh() {
        items.clear()
        submitItems()
    }

    /**
     * 替换列表数据，设置了差异计算函数时在后台计算差异后刷新列表
     */
    fun setItems(list: List<Any>?) {
        // The layout state is decided before the list reference changes, so an empty or null list
        // can clear the items first.
        updateState(list)

        // Keeps the previous list reference for the diff. The items field is reassigned to the new
        // list when it is an ArrayList, otherwise to a mutable copy of it.
        val oldList = items
        if (list != null) {
            // An ArrayList argument is kept by reference, so later clears of items, for example
            // from setState, also empty the caller's list.
            items = (list as? ArrayList<Any>) ?: list.toMutableList()
        } else {
            oldList.clear()
        }
        // Captured once, so the diff below uses this callback even if diffCallback changes
        // meanwhile.
        val callback = diffCallback
        if (callback != null) {
            callback.setOldList(oldList)
            callback.setNewList(items)

            // The load-more adapter takes precedence over the section adapter. When neither
            // exists, no diff is computed and nothing is submitted.
            val moreAdapter: MultiTypeAdapter? = listController?.moreAdapter
            if (moreAdapter != null) {
                // The diff runs on Dispatchers.Default. The adapter receives the new list inside
                // launchDelayed, right before the result is dispatched.
                val newItems = items
                // DiffUtil.calculateDiff runs off the main thread on Dispatchers.Default, and the
                // callback holds both the old and new lists.
                val diffResult = GlobalScope.async(Dispatchers.Default) {
                    DiffUtil.calculateDiff(callback)
                }
                launchDelayed {
                    // The adapter's list and the dispatched updates are applied together, after
                    // the diff result is available.
                    val result = diffResult.await()
                    moreAdapter.setItems(newItems)
                    result.dispatchUpdatesTo(moreAdapter)
                }
            } else {
                val sectionAdapter: SectionMultiTypeAdapter? = listController?.sectionAdapter
                if (sectionAdapter != null) {
                    val newItems = items
                    val diffResult = GlobalScope.async(Dispatchers.Default) {
                        DiffUtil.calculateDiff(callback)
                    }
                    launchDelayed {
                        val result = diffResult.await()
                        sectionAdapter.setItems(newItems)
                        result.dispatchUpdatesTo(sectionAdapter)
                    }
                }
            }
        } else {
            // Without a diff callback, the list is handed to the controller as is.
            listController?.submit(items)
        }
    }

    fun showLoading() {
        // Resets the data list view, and hideLoadingView ends the refresh indicator this starts.
        listController?.dataList?.reset()
    }

    fun showLoadingView() = showLoading()

    /** Ends the refresh indicator that [showLoading] started. */
    fun hideLoadingView() {
        listController?.dataList?.setRefreshFinish()
    }

    protected fun runBlocking() {
        // The empty or list layout is chosen from the current items before they are submitted.
        updateState(items)
        kotlinx.coroutines.runBlocking {
            submitItems()
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh only ends the indicator and clears the requested flag; subclasses that
        // want to reload override onRefresh.
        finishRefresh()
    }

    companion object {

        /** Java callers' form of setEmptyHint with overlay defaulted (bit 2 of mask). */
        @JvmStatic
        fun `setEmptyHint$default`(fragment: SimpleMultiTypeListFragment<*, *>, emptyHint: String, overlay: Boolean, mask: Int, marker: Any?) {
            // When mask has the value-2 bit set, overlay is forced to false; otherwise the passed
            // overlay is used.
            fragment.setEmptyHint(emptyHint, if (mask and 2 != 0) false else overlay)
        }

        /**状态-成功显示列表内容**/
        private const val STATE_OK = 2

        /**状态-错误**/
        private const val STATE_ERROR = 1

        /**状态-空界面**/
        private const val STATE_EMPTY = 0
    }

}
