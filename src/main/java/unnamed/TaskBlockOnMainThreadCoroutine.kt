/*
 * Suspends for delay milliseconds, then runs doTask in the same coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.taskBlockOnMainThread(delay: Long, doTask: suspend () -> Unit) {
    delay(delay)
    doTask()
}
