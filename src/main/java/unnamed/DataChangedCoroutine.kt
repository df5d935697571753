/*
 * Pushes the fragment's current items into its state, then refreshes it.
 */
package unnamed

import com.fenrelor.wzgame.base.SimpleMultiTypeListFragment

fun dataChangedCoroutine(fragment: SimpleMultiTypeListFragment<*, *>) {
    fragment.updateState(fragment.items)
    fragment.notifyRefresh()
}
