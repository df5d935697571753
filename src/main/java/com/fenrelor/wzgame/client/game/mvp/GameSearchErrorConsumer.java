/*
 * Error handler for the game search. It turns the failure into a message through
 * StringUtils.getErrorMessage and shows it on the card view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.GameCardView;
import unnamed.StringUtils;

public final class GameSearchErrorConsumer<T> implements Consumer<Throwable> {
    public final GameCardView $view;

    public GameSearchErrorConsumer(GameCardView gameCardView) {
        this.$view = gameCardView;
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
