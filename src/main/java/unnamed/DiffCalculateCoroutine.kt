/*
 * Computes a RecyclerView diff from a callback, with move detection enabled.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

private suspend fun DiffCalculateCoroutine(
    config: DiffUtil.Callback) =
    DiffUtil.calculateDiff(config, true)
