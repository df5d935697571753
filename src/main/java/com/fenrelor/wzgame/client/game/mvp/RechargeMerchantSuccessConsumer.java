/*
 * Handles a successful recharge-merchant lookup by hiding loading, then passing the view and the
 * returned GamePlatformInfo to the presenter's static dispatchRechargeEvent.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OrderRecordOfficialPresenter;
import unnamed.OrderRecordOfficialView;

public final class RechargeMerchantSuccessConsumer<T> implements Consumer<GamePlatformInfo> {
    public OrderRecordOfficialView $view;
    /**
     * Like $view, this is assigned by the caller, and both must be set before accept runs.
     */
    public OrderRecordOfficialPresenter this$0;

    @Override
    public final void accept(GamePlatformInfo gamePlatformInfo) {
        this.$view.hideLoading();
        OrderRecordOfficialPresenter presenter = this.this$0;
        OrderRecordOfficialView view = this.$view;
        // A null item throws NullPointerException here, after loading is already hidden, so
        // dispatch never receives null.
        Intrinsics.checkNotNullExpressionValue(gamePlatformInfo, "it");
        OrderRecordOfficialPresenter.dispatchRechargeEvent(presenter, view, gamePlatformInfo);
    }
}
