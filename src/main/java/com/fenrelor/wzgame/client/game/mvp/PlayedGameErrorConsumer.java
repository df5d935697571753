/*
 * Reports a failed played-game request on an ItemViewAction view, showing the message from
 * StringUtils.getErrorMessage only when it is non-null.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.StringUtils;
import unnamed.ItemViewAction;

public final class PlayedGameErrorConsumer<T> implements Consumer<Throwable> {
    public final ItemViewAction $view;

    public PlayedGameErrorConsumer(ItemViewAction itemViewAction) {
        this.$view = itemViewAction;
    }

    @Override
    public final void accept(Throwable th) {
        String errorMessage = StringUtils.getErrorMessage(this.$view, th, "it");
        // A null message leaves the view unchanged.
        if (errorMessage != null) {
            this.$view.showError(errorMessage);
        }
    }
}
