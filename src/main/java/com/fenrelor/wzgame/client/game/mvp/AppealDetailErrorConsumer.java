/*
 * Error handler for an appeal-detail request. It turns the failure into a message through
 * StringUtils.getErrorMessage and shows that message on the held view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.AppealDetailView;
import unnamed.StringUtils;

public final class AppealDetailErrorConsumer<T> implements Consumer<Throwable> {
    public final AppealDetailView $view;

    public AppealDetailErrorConsumer(AppealDetailView appealDetailView) {
        this.$view = appealDetailView;
    }

    @Override
    public final void accept(Throwable th) {
        // A null message from getErrorMessage means nothing is shown, and the view keeps its
        // current state.
        String errorMessage = StringUtils.getErrorMessage(this.$view, th, "it");
        if (errorMessage != null) {
            this.$view.showError(errorMessage);
        }
    }
}
