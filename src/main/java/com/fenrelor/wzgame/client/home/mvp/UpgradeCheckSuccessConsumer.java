/*
 * Receives the result of an upgrade check, dismisses the view's loading indicator and forwards the
 * info to the presenter so the upgrade is shown. Unlike the daily subscriber, this path forwards
 * every result without asking whether it was already shown today.
 */
package com.fenrelor.wzgame.client.home.mvp;

import com.fenrelor.wzgame.client.model.UpgradeInfo;

import io.reactivex.functions.Consumer;

import unnamed.HomePresenter2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UpgradeAuthView;

public final class UpgradeCheckSuccessConsumer<T> implements Consumer<UpgradeInfo> {
    public final UpgradeAuthView view;
    public final HomePresenter2 presenter;

    public UpgradeCheckSuccessConsumer(UpgradeAuthView upgradeAuthView, HomePresenter2 homePresenter) {
        this.view = upgradeAuthView;
        this.presenter = homePresenter;
    }

    @Override
    public final void accept(UpgradeInfo upgradeInfo) {
        // Loading is dismissed first, so it is gone even if the null check below throws.
        this.view.dismissLoading();
        Intrinsics.checkExpressionValueIsNotNull(upgradeInfo, "it");
        HomePresenter2.access$forwardShowUpgrade(this.presenter, this.view, upgradeInfo);
    }
}
