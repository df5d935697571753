/*
 * Hands a failed request's throwable to the card view as text; loading is left as it is, and the
 * message comes from the throwable alone, not from a shared lookup.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameCardView;

/**
 * Shows the throwable's localized message. A throwable without one shows nothing.
 */
public final class SearchPromoGameErrorConsumer<T> implements Consumer<Throwable> {
    public final GameCardView $view;

    public SearchPromoGameErrorConsumer(GameCardView gameCardView) {
        this.$view = gameCardView;
    }

    @Override
    public final void accept(Throwable th) {
        // A null throwable throws here, so showError is never reached without a source.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage != null) {
            this.$view.showError(localizedMessage);
        }
    }
}
