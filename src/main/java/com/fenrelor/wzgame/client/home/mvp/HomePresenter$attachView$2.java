package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

import unnamed.HomePresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlatformGameSelectedEvent;

/**
 * Forwards each selected-game event to the presenter, which picks the charge page for that game.
 */
public final class HomePresenter$attachView$2<T> implements Consumer<PlatformGameSelectedEvent> {
    public final HomePresenter presenter;

    public HomePresenter$attachView$2(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final void accept(PlatformGameSelectedEvent platformGameSelectedEvent) {
        HomePresenter homePresenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull(platformGameSelectedEvent, "it");
        HomePresenter.access$forwardSelectChargePage(homePresenter, platformGameSelectedEvent);
    }
}
