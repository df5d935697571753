/*
 * Under the outer lock, pending pages are removed only when submit returns true.
 */
package unnamed

import kotlin.concurrent.withLock

fun pageReportErrorCoroutine(callback: ReportCallback) = callback.outer.lock.withLock {
    callback.outer.store().submit(callback.pages).takeIf { it == true }?.apply {
        callback.pendingPages.removeAll(callback.pages)
    }
}
