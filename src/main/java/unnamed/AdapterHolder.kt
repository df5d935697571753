package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrelor.core.widget.list.TTMoreMultiTypeAdapter
import com.fenrelor.core.widget.recycler.multitype.MultiTypeAdapter
import com.fenrelor.core.widget.recycler.multitype.SectionMultiTypeAdapter
import com.fenrelor.wzgame.mvp.dataList.TTDataListView

/**
 * Ties a list screen's [TTDataListView] to its adapter. [setup] builds the adapter over the
 * screen's item list: a [SectionMultiTypeAdapter] on a grid when more than one column is asked
 * for, otherwise a [TTMoreMultiTypeAdapter] with a load-more footer. The screen registers its
 * item delegates with [registerDelegate] and pushes changed items with [submit].
 */
class AdapterHolder(val dataListView: TTDataListView) {

    /** The list view this holder drives. */
    val dataList: TTDataListView
        get() = dataListView

    var moreAdapter: TTMoreMultiTypeAdapter? = null
        private set

    var sectionAdapter: SectionMultiTypeAdapter? = null
        private set

    /** The adapter in use, whichever of the two [setup] built. */
    val adapter: MultiTypeAdapter?
        get() = moreAdapter ?: sectionAdapter

    /**
     * @param list the screen's items, shared with the adapter
     * @param decoration the footer shown under the list (null: the adapter's default footer)
     * @param refreshEnable whether pull-to-refresh starts enabled
     * @param columnCount the grid's column count; -1 or 1 gives a single-column list
     */
    fun setup(list: List<Any>, decoration: FooterState?, refreshEnable: Boolean, columnCount: Int) {
        setupList = list
        setupDecoration = decoration
        val recyclerView: RecyclerView = dataListView.getRecyclerView()
        if (columnCount > 1) {
            val layoutManager = GridLayoutManager(dataListView.context, columnCount)
            dataListView.layoutManager = layoutManager
            recyclerView.layoutManager = layoutManager
            sectionAdapter = SectionMultiTypeAdapter(list, recyclerView, decoration)
        } else {
            moreAdapter = TTMoreMultiTypeAdapter(list, recyclerView, decoration)
        }
        dataListView.setListAdapter(adapter)
        dataListView.setRefreshEnable(refreshEnable)
    }

    private var setupList: List<Any>? = null
    private var setupDecoration: FooterState? = null
    private var registered = 0

    @Suppress("UNCHECKED_CAST")
    fun registerDelegate(type: Class<*>, delegate: ViewHolderDelegate<*, *>) {
        // Rows made of sections (header + one row per entry) need the section adapter, also on a
        // single-column list; the load-more adapter would show one row per item.
        val list = setupList
        if (registered++ == 0 && delegate is SectionBinder<*, *> && moreAdapter != null && list != null) {
            moreAdapter = null
            sectionAdapter = SectionMultiTypeAdapter(list, dataListView.getRecyclerView(), setupDecoration)
            dataListView.setListAdapter(adapter)
        }
        adapter?.register(type as Class<Any>, delegate as ViewHolderDelegate<Any, *>)
    }

    /** Hands the whole item list to the adapter and redraws it. */
    fun submit(items: List<Any>) {
        val current = adapter ?: return
        current.setItems(items)
        current.notifyDataSetChanged()
    }
}
