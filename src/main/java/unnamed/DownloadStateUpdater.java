/*
 * Binds one download row: from a ViewHolder and its DownloadInfo, it sets the row's
 * DownloadProgressBtn by download status and attaches its click handler. A completed download only
 * sets the button to state 1. Any other status subscribes to the presenter's gameDownloadHelper
 * stream, feeds each update to a DownloadStatusButtonConsumer and registers the Disposable with
 * the presenter. Both arguments must be non-null.
 */
package unnamed;

import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.fenrelor.wzgame.widget.dialog.DownloadStatusButtonConsumer;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DownloadStateUpdater extends Lambda implements Function2 {
    public final DownloadPlatformAdapter owner;

    @Override
    public Object invoke(Object o, Object o1) {
        ViewHolder holder = (ViewHolder) o;
        DownloadInfo downloadInfo = (DownloadInfo) o1;
        // These are Kotlin non-null parameter checks: a null holder or DownloadInfo throws before
        // any view is looked up.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        if (downloadInfo == null) {
            Intrinsics.checkNotNullParameter(null, "downloadInfo");
            throw null;
        }
        DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) holder.findView(com.fenrelor.game38.R.id.charge);

        DownloadStatus downloadStatus = downloadInfo.downloadStatus;
        if (downloadStatus != null && downloadStatus instanceof DownloadStatus.Completed) {
            Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "downloadProgressBtn");
            downloadProgressBtn.setState(1);
        } else {
            // Follow the running download and keep the subscription with the presenter
            BasePresenter presenter = owner.fragment.getPresenter();
            Disposable disposable = owner.fragment.getPresenter().gameDownloadHelper.download(downloadInfo, false, false)
                    .subscribe(new DownloadStatusButtonConsumer(downloadInfo, downloadProgressBtn));
            Intrinsics.checkNotNullExpressionValue(disposable, "mPresenter.subscribeDown\u2026                        }");
            // Handing the Disposable to the presenter gives it a handle to end this subscription;
            // nothing else here keeps one.
            presenter.addDisposable(disposable);
        }

        Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "downloadProgressBtn");
        // The click handler receives this updater and the row's DownloadInfo, and it is attached
        // again on every bind, whatever the status.
        ViewUtils.onClick(downloadProgressBtn, new DownloadButtonClickAction(this, downloadInfo, null));
        return Unit.INSTANCE;
    }

    public DownloadStateUpdater(DownloadPlatformAdapter owner) {
        // super(2) declares the lambda's arity, which matches the two arguments of Function2.
        super(2);
        this.owner = owner;
    }
}
