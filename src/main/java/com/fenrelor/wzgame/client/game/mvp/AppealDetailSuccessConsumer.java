/*
 * Success handler for an appeal-detail request that hands the loaded OrderChargeInfo straight to
 * the held view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.OrderChargeInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppealDetailView;

public final class AppealDetailSuccessConsumer<T> implements Consumer<OrderChargeInfo> {
    public final AppealDetailView $view;

    public AppealDetailSuccessConsumer(AppealDetailView appealDetailView) {
        this.$view = appealDetailView;
    }

    @Override
    public final void accept(OrderChargeInfo orderChargeInfo) {
        // Kotlin's null check throws before the view is touched, so showOrderCharge never receives
        // null.
        Intrinsics.checkNotNullExpressionValue(orderChargeInfo, "it");
        this.$view.showOrderCharge(orderChargeInfo);
    }
}
