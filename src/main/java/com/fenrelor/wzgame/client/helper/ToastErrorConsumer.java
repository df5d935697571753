/*
 * Shows a throwable's localized message as a toast, through one shared INSTANCE, for use as an Rx
 * error consumer.
 */
package com.fenrelor.wzgame.client.helper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ToastManager;

final class ToastErrorConsumer<T> implements Consumer<Throwable> {
    public static final ToastErrorConsumer INSTANCE = new ToastErrorConsumer();

    ToastErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        String localizedMessage = th.getLocalizedMessage();
        // A throwable without a message shows no toast.
        if (localizedMessage != null) {
            ToastManager.instance.get().show(localizedMessage);
        }
    }
}
