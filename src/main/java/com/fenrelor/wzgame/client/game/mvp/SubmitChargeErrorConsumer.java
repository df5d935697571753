/*
 * Error handler for submitting a charge. It clears the callback's loading state and shows the
 * failure's localized message on the presenter's view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameChargeConfirmPresenter;
import unnamed.GameListView;
import unnamed.OrderChargeCallback;

public final class SubmitChargeErrorConsumer<T> implements Consumer<Throwable> {
    public final GameChargeConfirmPresenter this$0;
    public final OrderChargeCallback $callback;

    public SubmitChargeErrorConsumer(GameChargeConfirmPresenter chargeHolder, OrderChargeCallback orderChargeCallback) {
        this.this$0 = chargeHolder;
        this.$callback = orderChargeCallback;
    }

    @Override
    public final void accept(Throwable th) {
        // The callback is also a GameListView, so its loading indicator is hidden here. A null
        // callback skips this step.
        GameListView gameListView = this.$callback;
        if (gameListView != null) {
            gameListView.hideLoading();
        }
        Intrinsics.checkNotNullExpressionValue(th, "it");
        String localizedMessage = th.getLocalizedMessage();
        // With no localized message or no attached view, no error is shown, although loading has
        // already been hidden.
        if (localizedMessage != null) {
            GameListView view = this.this$0.view;
            if (view != null) {
                view.showError(localizedMessage);
            }
        }
    }
}
