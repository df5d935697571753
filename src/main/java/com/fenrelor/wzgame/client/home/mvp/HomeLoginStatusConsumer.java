/*
 * Pushes the current auth state to the home view whenever a login-status event arrives. The
 * event's content is not used: both parts of the auth manager's state pair are read fresh and
 * passed, in order, to onAuthResult.
 */
package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

import unnamed.HomePresenter2;
import unnamed.LoginStatusEvent;
import unnamed.UpgradeAuthView;

public final class HomeLoginStatusConsumer<T> implements Consumer<LoginStatusEvent> {
    public final HomePresenter2 presenter;

    public HomeLoginStatusConsumer(HomePresenter2 homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final void accept(LoginStatusEvent loginStatusEvent) {
        HomePresenter2 homePresenter = this.presenter;
        UpgradeAuthView upgradeAuthView = homePresenter.view;
        // Null means no view is attached, so the event is dropped.
        if (upgradeAuthView != null) {
            upgradeAuthView.onAuthResult(HomePresenter2.access$getAuthManager$p(homePresenter).getAuthState().getFirst(), HomePresenter2.access$getAuthManager$p(this.presenter).getAuthState().getSecond());
        }
    }
}
