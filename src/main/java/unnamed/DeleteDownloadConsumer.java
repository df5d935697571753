/*
 * Runs when a download's delete call emits. It clears the mission record for the same
 * DownloadInfo, reaching the manager and the info through the DownloadStatusConsumer that created
 * it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class DeleteDownloadConsumer implements Consumer<Object> {
    public final DownloadStatusConsumer statusConsumer;

    @Override
    public final void accept(Object it) {
        // The manager must be a DownloadRepository because of the cast below; clearMission is
        // subscribed with no handlers.
        DownloadManager manager = statusConsumer.presenter.downloadManager;
        DownloadInfo info = statusConsumer.downloadInfo;
        ((DownloadRepository)manager).clearMission(info).subscribe();
    }

    public DeleteDownloadConsumer(DownloadStatusConsumer statusConsumer) {
        super();
        this.statusConsumer = statusConsumer;
    }
}
