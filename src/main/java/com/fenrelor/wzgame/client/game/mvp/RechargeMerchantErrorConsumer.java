/*
 * Handles a failed recharge-merchant request by hiding loading on an OrderRecordOfficialView, then
 * showing the throwable's localized message when it has one.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OrderRecordOfficialView;

public final class RechargeMerchantErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * There is no constructor; the caller must assign this before accept runs.
     */
    public OrderRecordOfficialView $view;

    @Override
    public final void accept(Throwable th) {
        this.$view.hideLoading();
        Intrinsics.checkNotNullExpressionValue(th, "it");
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage != null) {
            this.$view.showError(localizedMessage);
        }
    }
}
