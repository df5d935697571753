/*
 * Converts a stream of download bind arguments into DownloadStatus values delivered on the Android
 * main thread. apply first moves the upstream onto the main thread with observeOn, then maps each
 * element. The progress fields are copied into a base status, which is wrapped in the status
 * subtype that matches the argument's runtime class. A single shared INSTANCE is exposed, since
 * the transformer keeps no state of its own.
 */
package com.fenrelor.core.net.download;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BindArg;
import unnamed.CancelledBindArg;
import unnamed.CompletedBindArg;
import unnamed.DeletedBindArg;
import unnamed.DownloadStatus;
import unnamed.DownloadingStatus;
import unnamed.InstallingBindArg;
import unnamed.PendingBindArg;
import unnamed.WaitingBindArg;

public final class DownloadStatusTransformer<Upstream, Downstream>
implements FlowableTransformer<BindArg, DownloadStatus> {
    public static final DownloadStatusTransformer INSTANCE = new DownloadStatusTransformer<>();

    @Override
    public final Flowable<DownloadStatus> apply(Flowable<BindArg> flowable) {
        // A null upstream fails through Kotlin's parameter null check. The throw after it is
        // reached only if that check returns.
        if (flowable==null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // observeOn comes before map, so the mapping and every downstream operator run on the main
        // thread.
        return flowable.observeOn(AndroidSchedulers.mainThread()).map(new Function<BindArg, DownloadStatus>(){

            @Override
            public DownloadStatus apply(BindArg bindArg) {
                if (bindArg==null) {
                    Intrinsics.checkNotNullParameter(null, "t");
                    throw null;
                }
                // Shared base built from downloaded, total and flag; every branch below wraps this
                // same object.
                DownloadStatus status = new DownloadStatus(bindArg.downloaded, bindArg.total, bindArg.flag);

                // Checks run in this order and the first match wins. An argument matching none of
                // them is returned as the plain base status.
                if (bindArg instanceof PendingBindArg) {
                    return new DownloadStatus.PendingStatus(status);
                }
                if (bindArg instanceof DownloadingStatus) {
                    return new DownloadStatus.DownloadingStatus(status);
                }
                if (bindArg instanceof WaitingBindArg) {
                    return new DownloadStatus.WaitingStatus(status);
                }
                if (bindArg instanceof InstallingBindArg) {
                    return new DownloadStatus.InstallingStatus(status);
                }
                if (bindArg instanceof CancelledBindArg) {
                    // Cancellation is the only branch that also carries a field of the argument
                    // across, its reason.
                    return new DownloadStatus.CancelledStatus(status, ((CancelledBindArg)bindArg).reason);
                }
                if (bindArg instanceof CompletedBindArg) {
                    return new DownloadStatus.Completed(status);
                }
                if (bindArg instanceof DeletedBindArg) {
                    return new DownloadStatus.Deleted(status);
                }
                return status;
            }
        });
    }
}
