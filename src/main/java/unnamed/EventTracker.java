package unnamed;

import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Page and click analytics. Page events are collected in pageInfos through the reporter; once
 * started, every 10 seconds (the heartbeat) the collected events are stored in the event database
 * (PageEventDao) so they survive until they are uploaded.
 */
public final class EventTracker {
    public final String tag = "EventTracker";

    public final RequestManager requestManager;

    /** Events collected since the last heartbeat. */
    public final List<EventPageInfo> pageInfos = Collections.synchronizedList(new ArrayList<EventPageInfo>());

    /** Enter time per page id; reportPageQuit takes it out to compute the stay. */
    public final Map<String, Long> pageEnterTimes = new ConcurrentHashMap<>();

    public volatile String currentPageId = "";
    public volatile String currentPageExtra = "";

    public final Reporter reporter = new Reporter(this);

    /** Uploads the stored events on the heartbeat (PageUploader). */
    public final PageReportStrategy reportStrategy = new PageReportStrategy(new PageUploader(this));

    private Job heartbeat;

    public EventTracker(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /** Starts the heartbeat (HeartbeatLaunchCoroutine, every 10 s); a second call does nothing. */
    public final synchronized void start() {
        if (heartbeat != null && heartbeat.isActive()) {
            return;
        }
        // rows an earlier run stored are due as well
        PageReportCountDownActionKt.PageReportCountDownAction(reportStrategy);
        heartbeat = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                        return HeartbeatLaunchCoroutineKt.heartbeatLaunch(EventTracker.this, continuation);
                    }
                });
    }

    public final synchronized void stop() {
        if (heartbeat != null) {
            heartbeat.cancel((java.util.concurrent.CancellationException) null);
            heartbeat = null;
        }
    }

    /** Moves the collected events into the event database. */
    public final void heartbeat() {
        EventStatistics.instance.counters.heartbeatCount.incrementAndGet();
        List<EventPageInfo> batch;
        reporter.lock.lock();
        try {
            if (pageInfos.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pageInfos);
            pageInfos.clear();
        } finally {
            reporter.lock.unlock();
        }
        if (!new PageEventDao().savePages(batch)) {
            // keep them for the next beat
            reporter.lock.lock();
            try {
                pageInfos.addAll(0, batch);
            } finally {
                reporter.lock.unlock();
            }
        } else {
            PageReportCountDownActionKt.PageReportCountDownAction(reportStrategy);
        }
    }

    /**
     * A page was opened (PageOpener, MainFragmentPageAction ...): remembers its enter time, makes
     * it the current page and records the start event.
     */
    public final void recordEvent(String pageId, String pageExt) {
        long now = System.currentTimeMillis();
        pageEnterTimes.put(pageId, now);
        currentPageId = pageId;
        currentPageExtra = pageExt == null ? "" : pageExt;
        PageStartEventActionKt.PageStartEventAction(reporter,
                new EventPageInfo("start", pageId, currentPageExtra, now, null, pageExt));
    }

    /** A click: event on page page, with an optional extra. */
    public final void recordEvent(String page, String event, String extra) {
        long now = System.currentTimeMillis();
        reporter.report(new EventPageInfo(event, page, extra == null ? "" : extra, now, null, extra));
    }

    /** Hands events to the tracker under its lock. */
    public static final class Reporter {
        public final ReentrantLock lock = new ReentrantLock();
        public final EventTracker tracker;

        public Reporter(EventTracker tracker) {
            this.tracker = tracker;
        }

        public final void report(EventPageInfo info) {
            lock.lock();
            try {
                Logger.d(tracker.tag, "on page event : %s", info);
                tracker.pageInfos.add(info);
                EventStatistics.instance.counters.pageEventCount.incrementAndGet();
            } finally {
                lock.unlock();
            }
        }
    }
}
