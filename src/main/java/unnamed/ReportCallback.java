package unnamed;

import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The answer to one upload of stored events: pages is the batch sent, pendingPages the uploader's
 * pages still to be sent. Sent: the store drops the batch (pageReportNextCoroutine); refused or
 * failed: the batch goes back to the store for a later heartbeat (pageReportErrorCoroutine).
 */
public final class ReportCallback implements Action, Consumer<Throwable> {
    public final PageUploader outer;
    public final List<EventPageInfo> pages;
    public final List<EventPageInfo> pendingPages;

    public ReportCallback(PageUploader outer, List<EventPageInfo> pages, List<EventPageInfo> pendingPages) {
        this.outer = outer;
        this.pages = pages;
        this.pendingPages = pendingPages;
    }

    @Override
    public void run() {
        outer.lock.lock();
        try {
            pendingPages.removeAll(pages);
            PageReportNextCoroutineKt.pageReportNextCoroutine(this);
            outer.uploading = false;
        } finally {
            outer.lock.unlock();
        }
    }

    @Override
    public void accept(Throwable error) {
        Logger.w(outer.tag, "page report failed: %s", error);
        PageReportErrorCoroutineKt.pageReportErrorCoroutine(this);
        outer.lock.lock();
        try {
            outer.uploading = false;
        } finally {
            outer.lock.unlock();
        }
    }
}
