/*
 * Suspends for timeMillis, then runs block on whatever dispatcher the caller uses.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun taskRunOnUiThread(timeMillis: Long, block: suspend () -> Unit) {
    delay(timeMillis)
    block()
}
