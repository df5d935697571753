/*
 * Waits delayMillis, or not at all if it is zero or negative, then runs block in the caller's
 * coroutine.
 */
package unnamed

suspend fun taskLaunch(delayMillis: Long, block: suspend () -> Unit) {
    kotlinx.coroutines.delay(delayMillis)
    block()
}
