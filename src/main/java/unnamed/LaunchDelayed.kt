package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block as a coroutine on the main thread, after delayMillis (none by default); the list
 * screens use it to apply a diff computed in the background to their adapter.
 */
fun launchDelayed(delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(Dispatchers.Main) {
        if (delayMillis > 0L) {
            delay(delayMillis)
        }
        block()
    }
