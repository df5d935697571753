/*
 * Error handler for the game-information request. It turns the failure into a message through
 * StringUtils.getErrorMessage and shows it on the view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.GInformationView;
import unnamed.StringUtils;

public final class InformationErrorConsumer<T> implements Consumer<Throwable> {
    public final GInformationView $view;

    public InformationErrorConsumer(GInformationView gInformationView) {
        this.$view = gInformationView;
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
