/*
 * Error handler for the platform request on the download screen. It turns the failure into a
 * message through StringUtils.getErrorMessage and shows it on the held view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.DisposableHolder;
import unnamed.StringUtils;

public final class DownloadPlatformErrorConsumer<T> implements Consumer<Throwable> {
    public final DisposableHolder $view;

    public DownloadPlatformErrorConsumer(DisposableHolder disposableHolder) {
        this.$view = disposableHolder;
    }

    @Override
    public final void accept(Throwable th) {
        // A null message from getErrorMessage means nothing is shown.
        String errorMessage = StringUtils.getErrorMessage(this.$view, th, "it");
        if (errorMessage != null) {
            this.$view.showError(errorMessage);
        }
    }
}
