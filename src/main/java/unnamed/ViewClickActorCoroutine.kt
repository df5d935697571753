package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

internal suspend fun ViewClickActorCoroutine(
    channel: ReceiveChannel<*>,
    action: suspend () -> Unit
) {
    // handle one event at a time, then wait before taking the next one
    for (msg in channel) {
        action()
        // Queued clicks are not dropped; each waits 500 ms after the previous action.
        delay(500)
    }
}
