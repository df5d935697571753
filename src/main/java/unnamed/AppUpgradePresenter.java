/*
 * Starts the app upgrade download and holds the state that its status callbacks share.
 * startDownload subscribes a DownloadStatusConsumer to the new download and passes the
 * subscription to addDisposable. The consumer reads and updates lastStatus and waitingForInstall
 * on this presenter.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpgradePresenter extends BasePresenter<AppUpgradeView> implements ItemView2 {
    public final DownloadManager downloadManager;
    /**
     * Replaced by DownloadStatusConsumer after each status; the previous value decides whether a
     * completed status calls onCompleted.
     */
    public DownloadStatus lastStatus;
    /**
     * When true, DownloadStatusConsumer forwards an installing status to the view even if the
     * global install flag is off.
     */
    public boolean waitingForInstall;

    public void startDownload(String downloadUrl) {

        final DownloadInfo downloadInfo = ViewUtils.createDownloadInfo(null, downloadUrl, false, 1);

        Disposable disposable = ViewUtils.createDownload(this.downloadManager, downloadInfo, false, 2, null)
                .subscribe(new DownloadStatusConsumer(this, downloadInfo));

        Intrinsics.checkNotNullExpressionValue(disposable, "downloadManager.create(d\u2026        }*/\n            }");
        this.addDisposable(disposable);
    }

    public AppUpgradePresenter(RequestManager requestManager, DownloadManager downloadManager) {
        super();
        this.downloadManager = downloadManager;
    }
}
