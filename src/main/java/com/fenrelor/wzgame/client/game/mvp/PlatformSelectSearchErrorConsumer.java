/*
 * Reports a failed platform-selection search on a GameListCallback2 view, showing the message
 * StringUtils.getErrorMessage derives from the throwable.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.StringUtils;
import unnamed.GameListCallback2;

public final class PlatformSelectSearchErrorConsumer<T> implements Consumer<Throwable> {
    public final GameListCallback2 $view;

    public PlatformSelectSearchErrorConsumer(GameListCallback2 gameListCallback2) {
        this.$view = gameListCallback2;
    }

    @Override
    public final void accept(Throwable th) {
        String errorMessage = StringUtils.getErrorMessage(this.$view, th, "it");
        // A null message leaves the view unchanged, and loading is not hidden here.
        if (errorMessage != null) {
            this.$view.showError(errorMessage);
        }
    }
}
