/*
 * Suspends for delay milliseconds, then runs doTask and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 *  异步执行一段代码
 */

suspend fun <T> CoroutineScope.taskAsync(delay: Long, doTask: suspend () -> T): T {
    delay(delay)
    return doTask()
}
