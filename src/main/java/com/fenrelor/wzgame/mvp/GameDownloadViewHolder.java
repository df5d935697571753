/*
 * Recycler view holder base that tracks one DownloadInfo and one Rx subscription to its download
 * status. Each emitted status is written into the info and passed to the subclass through
 * onStatusChanged, and errors go to the shared logging consumer. bindDownloadInfo subscribes
 * through DownloadRepository, while observeDownloadStatus subscribes through the app component's
 * download helper. disposeSubscription ends whichever stream is current.
 */
package com.fenrelor.wzgame.mvp;

import android.view.View;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.wzgame.app.App;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import unnamed.AppComponent2;
import unnamed.DownloadInfo;
import unnamed.DownloadRepository;
import unnamed.DownloadStatus;
import unnamed.ProgressHolder;
import unnamed.ViewUtils;

public abstract class GameDownloadViewHolder extends BViewHolder implements ProgressHolder {

    public DownloadInfo downloadInfo;
    public Disposable disposable;

    public final DownloadInfo getDownloadInfo() {
        return this.downloadInfo;
    }

    public final void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public abstract void onStatusChanged(DownloadStatus downloadStatus);

    public final void disposeSubscription() {
        Disposable disposable = this.disposable;
        // Skips a null or already disposed subscription, so repeated calls do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public DownloadInfo currentDownloadInfo() {
        return this.downloadInfo;
    }

    @Override
    public void bindDownloadInfo(DownloadInfo downloadInfo) {
        DownloadInfo currentInfo = this.downloadInfo;
        // A new info is accepted only when none is bound yet or it has the same gameId. An info
        // for a different game is ignored and the old subscription is kept.
        if (currentInfo == null || currentInfo.gameId == downloadInfo.gameId) {
            this.downloadInfo = downloadInfo;
            // The previous subscription is disposed before subscribing again so that only one
            // stream updates this holder.
            disposeSubscription();
            this.disposable = DownloadRepository.getInstance().create(downloadInfo, false)
                    .subscribe(new Consumer<DownloadStatus>() {
                        @Override
                        public void accept(DownloadStatus downloadStatus) {
                            // Writes to the info captured at bind time, not to whatever
                            // this.downloadInfo holds when the status arrives.
                            downloadInfo.downloadStatus = downloadStatus;
                            GameDownloadViewHolder gameDownloadViewHolder = GameDownloadViewHolder.this;
                            gameDownloadViewHolder.onStatusChanged(downloadStatus);
                        }
                    }, GameDownloadErrorConsumer.INSTANCE);
        }
    }

    public final void observeDownloadStatus() {
        DownloadInfo currentInfo = this.downloadInfo;
        // Does nothing when no info is bound.
        if (currentInfo != null) {
            this.disposable = ((AppComponent2) App.Companion.getInstance().getAppComponent()).getDownloadHelper()
                    .download(currentInfo, false, false)
                    .subscribe(new Consumer<DownloadStatus>() {
                        @Override
                        public void accept(DownloadStatus downloadStatus) {
                            DownloadInfo downloadInfo;
                            // Reads the currently bound info when each status arrives.
                            // onStatusChanged runs even when no info is bound.
                            if ((downloadInfo = GameDownloadViewHolder.this.getDownloadInfo()) != null) {
                                downloadInfo.downloadStatus = downloadStatus;

                            }
                            GameDownloadViewHolder gameDownloadViewHolder = GameDownloadViewHolder.this;
                            gameDownloadViewHolder.onStatusChanged(downloadStatus);
                        }

                    }, GameDownloadErrorConsumer.INSTANCE);
        }
    }

    public GameDownloadViewHolder(View view) {
        super(view);
    }
}
