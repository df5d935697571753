/*
 * Success handler for submitting a charge. It posts a PlatformGameSelectedEvent on the RxBus,
 * clears the callback's loading state and passes the order result to the callback.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.OrderChargeInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameListView;
import unnamed.OrderChargeCallback;
import unnamed.PlatformGameSelectedEvent;
import unnamed.RxBus;

public final class SubmitChargeSuccessConsumer<T> implements Consumer<OrderChargeInfo> {
    public final OrderChargeCallback $callback;

    public SubmitChargeSuccessConsumer(OrderChargeCallback orderChargeCallback) {
        this.$callback = orderChargeCallback;
    }

    @Override
    public final void accept(OrderChargeInfo orderChargeInfo) {
        // This event is posted first and whether or not a callback exists, with a null platform
        // and false as its second argument.
        RxBus.busProvider.getBus().post(new PlatformGameSelectedEvent(null, false, 2));
        GameListView gameListView = this.$callback;
        if (gameListView != null) {
            gameListView.hideLoading();
        }
        // A null callback means only the bus event takes effect. With a callback, a null
        // orderChargeInfo makes the check throw before onOrderCharged runs.
        OrderChargeCallback orderChargeCallback = this.$callback;
        if (orderChargeCallback != null) {
            Intrinsics.checkNotNullExpressionValue(orderChargeInfo, "it");
            orderChargeCallback.onOrderCharged(orderChargeInfo);
        }
    }
}
