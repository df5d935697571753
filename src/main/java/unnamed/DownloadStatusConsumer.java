/*
 * Turns each status of the upgrade download into updates on the AppUpgradePresenter's view. These
 * are a percentage progress, install and completion callbacks, and state refreshes. Each status is
 * stored as the presenter's lastStatus only after the completion check has read the previous one.
 * A Deleted status also calls delete on the repository and chains DeleteDownloadConsumer to clear
 * the mission.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatusConsumer implements Consumer<DownloadStatus> {

    public final DownloadInfo downloadInfo;
    public final AppUpgradePresenter presenter;

    @Override
    public final void accept(DownloadStatus it) {
        Logger.log("AppUpgradePresenter", "downloadStatus = " + it);
        AppUpgradeView view = presenter.view;
        if (view != null) {
            int progress = it.getProgress();
            long totalSize = it.totalSize;
            double result;
            // A zero total shows 0.00% and avoids dividing by zero.
            if (totalSize == 0L) {
                result = 0.0;
            } else {
                result = (double) it.downloadSize * 1.0 / (double) totalSize;
            }
            // Example: 512 of 2048 bytes gives 0.25, which is formatted with two fraction digits
            // as 25.00% (symbols follow the default locale).
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(2);
            view.showProgress(progress, nf.format(result));
        }

        // Installing is forwarded only when the presenter is waiting for install or the global
        // install flag is set.
        if(it instanceof DownloadStatus.InstallingStatus && (presenter.waitingForInstall || ViewUtils.installFlag)) {
            view = presenter.view;
            if (view != null) {
                view.onInstalling();
            }
        }

        if(it instanceof DownloadStatus.Completed && ViewUtils.installFlag) {
            view = presenter.view;
            if(view != null) {
                view.showProgress(100, "100.00%");
            }

            // onCompleted fires only when the status just before this one was installing.
            // lastStatus is overwritten after this check, which keeps it the previous status here.
            if((presenter.lastStatus instanceof DownloadStatus.InstallingStatus)) {
                view = presenter.view;
                if(view != null) {
                    view.onCompleted();
                }
            }
        }

        presenter.lastStatus = it;
        // Downloading and cancelled statuses only refresh the view. Deleted also deletes and
        // refreshes, and every other status does nothing further.
        if(!(it instanceof DownloadStatus.DownloadingStatus) && !(it instanceof DownloadStatus.CancelledStatus)) {
            if(it instanceof DownloadStatus.Deleted) {
                DownloadManager manager = presenter.downloadManager;
                Disposable disposable = ((DownloadRepository) manager).delete(downloadInfo, true)
                        .subscribe(new DeleteDownloadConsumer(this));

                Intrinsics.checkNotNullExpressionValue(disposable, "downloadManager.delete(d\u2026e()\n                    }");
                presenter.addDisposable(disposable);
                view = presenter.view;
                if(view != null) {
                    view.refreshState();
                }
            }
        } else {
            view = presenter.view;
            if(view != null) {
                view.refreshState();
            }
        }
    }

    public DownloadStatusConsumer(AppUpgradePresenter presenter, DownloadInfo downloadInfo) {
        super();
        this.presenter = presenter;
        this.downloadInfo = downloadInfo;
    }
}
