/*
 * Kinds 0 and 1 pass the given exception to the constructor, while kinds 2 and 3 attach it
 * afterwards with initCause; kinds 0 and 2 also pass its message. Any failure while building
 * yields null, and kinds outside 0 to 3 throw NullPointerException.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

// Builds a new exception through the stored constructor; kind selects which arguments it takes.
class ExceptionFactory(@JvmField val kind: Int, @JvmField val constructor: Any?) :
    Lambda<Throwable?>(1), (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        return when (kind) {
            0 -> {
                // The cast sits outside runCatching, so a stored value that is not a Constructor
                // throws instead of returning null.
                val constructor = this.constructor as Constructor<*>
                runCatching {
                    // Example: with kind 0 and an exception whose message is "x", this calls the
                    // constructor with ("x", e); a constructor of another signature fails and
                    // gives null.
                    constructor.newInstance(e.message, e) as Throwable
                }.getOrNull()
            }
            1 -> {
                val constructor = this.constructor as Constructor<*>
                runCatching {
                    constructor.newInstance(e) as Throwable
                }.getOrNull()
            }
            2 -> {
                val constructor = this.constructor as Constructor<*>
                runCatching {
                    val exception = constructor.newInstance(e.message) as Throwable
                    // initCause throws if the new instance already has a cause, which also ends in
                    // null.
                    exception.initCause(e)
                    exception
                }.getOrNull()
            }
            3 -> {
                val constructor = this.constructor as Constructor<*>
                runCatching {
                    val exception = constructor.newInstance() as Throwable
                    exception.initCause(e)
                    exception
                }.getOrNull()
            }
            else -> throw NullPointerException()
        }
    }
}
