/*
 * Reports a failed download-URL request on the presenter's view, using the throwable's localized
 * message.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NewGameServerPresenter;
import unnamed.NewGameServerView;

public final class DownloadUrlErrorConsumer<T> implements Consumer<Throwable> {
    public final NewGameServerPresenter this$0;

    public DownloadUrlErrorConsumer(NewGameServerPresenter newGameServerPresenter) {
        this.this$0 = newGameServerPresenter;
    }

    @Override
    public final void accept(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        // A throwable without a localized message shows nothing.
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage != null) {
            // The presenter's view field is null-checked, so an error that arrives while no view
            // is set is dropped.
            NewGameServerView newGameServerView = this.this$0.view;
            if (newGameServerView != null) {
                newGameServerView.showError(localizedMessage);
            }
        }
    }
}
