package unnamed

import kotlinx.coroutines.delay

/** Runs block times times, waiting delayMillis after each run. */
suspend fun repeatWithDelay(times: Int, delayMillis: Long, block: suspend () -> Unit) {
    repeat(times) {
        block()
        delay(delayMillis)
    }
}

/** One heartbeat of the tracker: stores the events collected since the last one and sends stored ones. */
fun heartbeat(eventTracker: EventTracker) {
    eventTracker.heartbeat()
    eventTracker.reportStrategy.onHeartbeat()
}
