@file:JvmMultifileClass
@file:JvmName("CoroutinesKt")

package unnamed

import android.view.View
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext

/**
 * Switches a suspending block to the IO or the main dispatcher and returns its result.
 */
object Coroutines {
    suspend fun <T> io(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    suspend fun <T> main(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
}

/**
 * Runs action for each click on the main thread. Clicks queue up and are handled one at a time,
 * each 500 ms after the previous action ended.
 */
fun View.onClick(action: suspend () -> Unit) {
    val clicks = GlobalScope.actor<Unit>(Dispatchers.Main) { ViewClickActorCoroutine(channel, action) }
    setOnClickListener(EventClickListener(Offerable<Unit> { clicks.offer(it) }))
}

/** The app's shared Gson. */
fun getGson(): Gson = GsonHolder.getGson()

/** The value, or a NullPointerException with the message when it is null. */
fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

/** The size of a collection, or the given default for other iterables. */
fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) size else default
