package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrelor.core.widget.recycler.multitype.SectionMultiTypeAdapter
import kotlinx.coroutines.Deferred

private suspend fun DiffDispatchCoroutine(
    adapter: RecyclerView.Adapter<*>,
    diffProvider: Deferred<DiffUtil.DiffResult>
) {
    // Section adapters are marked dirty before the diff is awaited, so this happens even if
    // awaiting fails.
    if (adapter is SectionMultiTypeAdapter) {
        adapter.markCountDirty()
    }
    // wait for the calculated diff, then apply it to the adapter
    diffProvider.await().dispatchUpdatesTo(adapter)
}
