package unnamed;

import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.app.dc.entity.EventPageEntityKt;
import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;
import com.fenrelor.wzgame.http.SDKResult;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sends the tracker's stored events (PageEventDao) to the event server through PayApi: page
 * events (start, quit, exposure) to reportPageData, clicks to reportClick, and on each heartbeat
 * the current page to reportHeartbeat. One batch (at most 200 rows, as loadPages limits) is out at
 * a time; its rows stay in the store until the server takes it (ReportCallback).
 */
public final class PageUploader {
    public final String tag = "PageUploader";

    public final EventTracker tracker;

    /** The lock of the tracker's reporter, so events are stored and reported one at a time. */
    public final ReentrantLock lock;

    /** Pages taken from the store and not yet sent or given back to it. */
    public final List<EventPageInfo> pendingPages = new ArrayList<>();

    /** A batch is out; set and cleared under lock. */
    boolean uploading;

    public PageUploader(EventTracker tracker) {
        this.tracker = tracker;
        this.lock = tracker.reporter.lock;
    }

    public Store store() {
        return new Store(new PageEventDao());
    }

    /**
     * Sends the next batch: pages left pending, else the oldest stored rows. False when there is
     * nothing to send; true while a batch is out.
     */
    public boolean upload() {
        List<EventPageInfo> pages;
        lock.lock();
        try {
            if (uploading) {
                return true;
            }
            if (pendingPages.isEmpty()) {
                List<EventPageInfo> stored = store().loadPages(System.currentTimeMillis());
                if (stored == null || stored.isEmpty()) {
                    return false;
                }
                pendingPages.addAll(stored);
            }
            pages = new ArrayList<>(pendingPages);
            uploading = true;
        } finally {
            lock.unlock();
        }
        List<EventPageInfo> pageEvents = new ArrayList<>();
        List<EventPageInfo> clicks = new ArrayList<>();
        for (EventPageInfo page : pages) {
            String event = page.getEvent();
            boolean pageEvent = "start".equals(event) || EventPageEntityKt.QUIT.equals(event)
                    || EventPageEntityKt.EXPOSURE.equals(event);
            (pageEvent ? pageEvents : clicks).add(page);
        }
        PayApi api = tracker.requestManager.orderApi;
        List<Flowable<SDKResult<String>>> requests = new ArrayList<>();
        if (!pageEvents.isEmpty()) {
            requests.add(api.reportPageData(new EventBody(pageEvents), eventSign(pageEvents)));
        }
        if (!clicks.isEmpty()) {
            requests.add(api.reportClick(new EventBody(clicks), eventSign(clicks)));
        }
        ReportCallback callback = new ReportCallback(this, pages, pendingPages);
        ViewUtils.<String>applySchedulers(Flowable.concat(requests)).ignoreElements().subscribe(callback, callback);
        return true;
    }

    /** Tells the server which page the app is on now. */
    public void sendHeartbeat() {
        List<EventPageInfo> beat = Collections.singletonList(new EventPageInfo("heartbeat",
                tracker.currentPageId, tracker.currentPageExtra, System.currentTimeMillis(), null,
                tracker.currentPageExtra));
        ViewUtils.<String>applySchedulers(tracker.requestManager.orderApi.reportHeartbeat(new EventBody(beat), eventSign(beat)))
                .ignoreElements()
                .subscribe(() -> { }, error -> Logger.w(tag, "heartbeat report failed: %s", error));
    }

    /**
     * The eventSign header: the hex MD5 of device id, platform, event count, last event time and
     * the app's signing certificate, joined with '-' (as SignInterceptor signs its paths).
     */
    static String eventSign(List<EventPageInfo> events) {
        return Md5Utils2.md5(String.format("%s-%s-%s-%s-%s", DeviceIdHelper.getDeviceId(), "android",
                events.size(), events.get(events.size() - 1).getClientTimestamp(),
                SignUtils.getSignature(App.getInstance())));
    }

    /** The event database as the upload uses it. */
    public static final class Store {
        private final PageEventDao dao;

        Store(PageEventDao dao) {
            this.dao = dao;
        }

        public List<EventPageInfo> loadPages(long endTimestamp) {
            return dao.loadPages(endTimestamp);
        }

        /** Puts pages (back) into the store; true when they are in. */
        public Boolean submit(List<EventPageInfo> pages) {
            return dao.savePages(pages);
        }

        /** Drops every stored row up to clientTimestamp, the last of a batch the server took. */
        public void markReported(long clientTimestamp) {
            dao.deletePagesBefore(clientTimestamp);
        }
    }
}
