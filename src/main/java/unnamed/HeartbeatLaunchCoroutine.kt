/*
 * Repeats heartbeat(eventTracker) Int.MAX_VALUE times with a 10000 ms delay argument.
 */
package unnamed

/**
 * 以 10 秒间隔重复发送心跳
 */

  suspend fun heartbeatLaunch(eventTracker: EventTracker) {
        repeatWithDelay(Int.MAX_VALUE, 10000) {
           heartbeat(eventTracker)
        }
    }
