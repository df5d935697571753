/*
 * Under the outer lock, marks the last page's timestamp reported and clears pages, which must be
 * non-empty.
 */
package unnamed

import kotlin.concurrent.withLock

fun pageReportNextCoroutine(callback: ReportCallback) {
    val pages = callback.pages

    callback.outer.let {
        it.lock.withLock {
            val lastPage = pages[pages.size - 1]
            it.store().markReported(lastPage.clientTimestamp)
            pages.clear()
        }
    }
}
