/*
 * Handles a successful upgrade-info response on the home screen and decides whether the presenter
 * should show the upgrade prompt.
 */
package com.fenrelor.wzgame.client.home.mvp;

import com.fenrelor.wzgame.client.model.UpgradeInfo;
import com.fenrelor.wzgame.http.BaseSubscriber;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import unnamed.HomePresenter2;
import unnamed.MmkvStore;
import unnamed.TimeUtil;
import unnamed.UpgradeAuthView;

public final class DailyUpgradeSubscriber extends BaseSubscriber<UpgradeInfo> {
    public final HomePresenter2 presenter;
    public final UpgradeAuthView view;

    public DailyUpgradeSubscriber(HomePresenter2 homePresenter, UpgradeAuthView upgradeAuthView) {
        super(null, 1);
        this.presenter = homePresenter;
        this.view = upgradeAuthView;
    }

    @Override
    public void onSuccess(UpgradeInfo upgradeInfo) {
        // A null response fails fast with a null-parameter error.
        if (upgradeInfo == null) {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
        this.view.showLoading();
        // A forced upgrade is forwarded at once. The stored-value check below still runs
        // afterwards either way.
        if (upgradeInfo.getForce()) {
            HomePresenter2.access$forwardShowUpgrade(this.presenter, this.view, upgradeInfo);
        }
        String showedKey = HomePresenter2.access$getShowedKey(this.presenter);
        if (showedKey == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        // The shared store must be set up before a response arrives. Otherwise this throws an
        // uninitialized-property error.
        MMKV mmkv = MmkvStore.mmkv;
        if (mmkv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mmkv");
            throw null;
        }
        // 0L is passed as the fallback for the key, and the result goes to TimeUtil.isToday. A
        // null result counts the same as not today.
        Long a = mmkv.a(showedKey, 0L);
        // Shows the upgrade again unless it was already shown today
        if (a == null || !TimeUtil.isToday(a)) {
            HomePresenter2.access$forwardShowUpgrade(this.presenter, this.view, upgradeInfo);
        }
    }
}
