package unnamed;

/**
 * When the stored page events are uploaded. Counting down is turned on (PageReportCountDownAction)
 * when the tracker starts, since rows of an earlier run may wait, and each time a heartbeat stores
 * new events; while it is on, every heartbeat sends the next batch, and it goes off once the store
 * has nothing left to send.
 */
public final class PageReportStrategy {
    private volatile boolean countingDown;

    public final PageUploader uploader;

    public PageReportStrategy(PageUploader uploader) {
        this.uploader = uploader;
    }

    public static void setCountingDown(PageReportStrategy strategy, boolean countingDown) {
        strategy.countingDown = countingDown;
    }

    /** One heartbeat: tells the server the app is alive, and uploads a batch while counting down. */
    public synchronized void onHeartbeat() {
        uploader.sendHeartbeat();
        if (countingDown && !uploader.upload()) {
            countingDown = false;
        }
    }
}
