/*
 * Error handler for the game-detail request. It shows the failure text and, for two specific
 * codes, also switches the view to its no-network state.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.ApiException;
import unnamed.DisposableHolder;
import unnamed.StringUtils;

public final class GameDetailErrorConsumer<T> implements Consumer<Throwable> {
    public final DisposableHolder $view;

    public GameDetailErrorConsumer(DisposableHolder disposableHolder) {
        this.$view = disposableHolder;
    }

    @Override
    public final void accept(Throwable th) {
        String errorMessage = StringUtils.getErrorMessage(this.$view, th, "it");
        if (errorMessage != null) {
            this.$view.showError(errorMessage);
        }
        // Expects an ApiException, because the cast is unchecked. A null code shows only the
        // message above.
        Integer code = ((ApiException) th).code;
        // Codes -1001 and -1008 both lead to showNoNetwork, which runs after showError has already
        // been called.
        if ((code != null && code.intValue() == -1001) || (code != null && code.intValue() == -1008)) {
            this.$view.showNoNetwork();
        }
    }
}
