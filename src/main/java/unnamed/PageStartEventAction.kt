/*
 * Records a page start under the reporter's lock: it logs the event, adds it to the tracker's page
 * list and increments the global start counter.
 */
package unnamed

import com.fenrelor.wzgame.app.dc.entity.EventPageInfo
import kotlin.concurrent.withLock

fun PageStartEventAction(reporter: EventTracker.Reporter, pageInfo: EventPageInfo) {
        // The add and the increment happen together for anyone holding this same lock.
        reporter.lock.withLock {
            Logger.d(reporter.tracker.tag, "on page start event : %s", pageInfo)
            reporter.tracker.pageInfos.add(pageInfo)
            EventStatistics.instance.counters.pageStartCount.incrementAndGet()
        }
    }
