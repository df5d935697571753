/*
 * Hides the home view's loading indicator whenever a hide-loading event arrives. It reads the
 * presenter's view on each event instead of holding its own reference, so an event that arrives
 * while no view is attached (null) is ignored.
 */
package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

import unnamed.HideLoadingEvent;
import unnamed.HomePresenter2;
import unnamed.UpgradeAuthView;

public final class HideLoadingConsumer<T> implements Consumer<HideLoadingEvent> {
    public final HomePresenter2 presenter;

    public HideLoadingConsumer(HomePresenter2 homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final void accept(HideLoadingEvent hideLoadingEvent) {
        UpgradeAuthView upgradeAuthView = this.presenter.view;
        if (upgradeAuthView != null) {
            upgradeAuthView.hideLoading();
        }
    }
}
