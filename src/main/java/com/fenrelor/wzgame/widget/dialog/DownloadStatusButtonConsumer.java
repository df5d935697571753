/*
 * Keeps a download task and its progress button in step with a stream of download statuses. Each
 * status passed to accept is first stored on the task, then mapped to a numeric button state, and
 * finally its progress value is copied onto the button.
 */
package com.fenrelor.wzgame.widget.dialog;

import com.fenrelor.wzgame.widget.DownloadProgressBtn;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadInfo;
import unnamed.DownloadStatus;

/**
 * Holds the task and button it updates; both are fixed at construction and reused for every status
 * the stream emits.
 */
public final class DownloadStatusButtonConsumer<T> implements Consumer<DownloadStatus> {
    public final DownloadInfo task;
    public final DownloadProgressBtn downloadProgressBtn;

    public DownloadStatusButtonConsumer(DownloadInfo task, DownloadProgressBtn downloadProgressBtn) {
        this.task = task;
        this.downloadProgressBtn = downloadProgressBtn;
    }

    @Override
    public final void accept(DownloadStatus it) {
        // The task records every status, including subtypes that have no button mapping below.
        this.task.downloadStatus = it;
        DownloadProgressBtn btn;
        // Mapping: installing and waiting give state 0, downloading and pending give 2, completed
        // gives 1, cancelled gives 5, deleted gives 3; any other subtype leaves the current state
        // as it was.
        if (it instanceof DownloadStatus.InstallingStatus) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(0);
        } else if (it instanceof DownloadStatus.WaitingStatus) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(0);
        } else if (it instanceof DownloadStatus.DownloadingStatus) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(2);
        } else if (it instanceof DownloadStatus.Completed) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(1);
        } else if (it instanceof DownloadStatus.PendingStatus) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(2);
        } else if (it instanceof DownloadStatus.CancelledStatus) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(5);
        } else if (it instanceof DownloadStatus.Deleted) {
            btn = this.downloadProgressBtn;
            Intrinsics.checkNotNullExpressionValue(btn, "downloadProgressBtn");
            btn.setState(3);
        }

        // Progress is pushed for every status, so an unmapped subtype still moves the bar.
        this.downloadProgressBtn.setProgress(it.getProgress());
    }
}
