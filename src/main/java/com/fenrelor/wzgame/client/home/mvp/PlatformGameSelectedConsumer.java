/*
 * Passes events of the type SubmitChargeSuccessConsumer posts on RxBus after a charge succeeds to
 * the presenter, without keeping any state of its own.
 */
package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

import unnamed.HomePresenter2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlatformGameSelectedEvent;

/**
 * Forwards each selected-game event to the presenter, which picks the charge page for that game.
 */
public final class PlatformGameSelectedConsumer<T> implements Consumer<PlatformGameSelectedEvent> {
    public final HomePresenter2 presenter;

    public PlatformGameSelectedConsumer(HomePresenter2 homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final void accept(PlatformGameSelectedEvent platformGameSelectedEvent) {
        // A null event throws here and never reaches the presenter.
        Intrinsics.checkExpressionValueIsNotNull(platformGameSelectedEvent, "it");
        HomePresenter2.access$forwardSelectChargePage(this.presenter, platformGameSelectedEvent);
    }
}
