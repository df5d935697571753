/*
 * Shows the localized message of a failed selected-platform request on the presenter's current
 * view, doing nothing when either the message or the view is null.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameListCallback2;
import unnamed.PlatformPresenter;

public final class SelectedGamePlatformErrorConsumer<T> implements Consumer<Throwable> {
    public final PlatformPresenter $holder;

    public SelectedGamePlatformErrorConsumer(PlatformPresenter platformPresenter) {
        this.$holder = platformPresenter;
    }

    @Override
    public final void accept(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage != null) {
            // The view is read from the presenter when the failure arrives, not captured at
            // construction, so a view cleared in the meantime is simply skipped.
            GameListCallback2 gameListCallback2 = this.$holder.view;
            if (gameListCallback2 != null) {
                gameListCallback2.showError(localizedMessage);
            }
        }
    }
}
