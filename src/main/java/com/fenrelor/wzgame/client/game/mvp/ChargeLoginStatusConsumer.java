/*
 * Keeps the charge screen in step with login changes. Each LoginStatusEvent redraws the avatar
 * from the navigator's user manager, and one state also reloads the charge data.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.ChargeNavigator;
import unnamed.GameChargeView;
import unnamed.LoginStatusEvent;

/**
 * On every login status event, the avatar is shown again for the current login state.
 */
public final class ChargeLoginStatusConsumer<T> implements Consumer<LoginStatusEvent> {
    public final GameChargeView $view;
    public final ChargeNavigator this$0;

    public ChargeLoginStatusConsumer(ChargeNavigator chargeNavigator, GameChargeView gameChargeView) {
        this.this$0 = chargeNavigator;
        this.$view = gameChargeView;
    }

    @Override
    public final void accept(LoginStatusEvent loginStatusEvent) {
        // Only state 2 also reloads the charge data; every other state just redraws the avatar
        // below.
        if (loginStatusEvent.state == 2) {
            this.$view.refreshCharge();
        }
        // The login flag and avatar URL are read from userManager when the event arrives, not from
        // the event itself.
        this.$view.showAvatar(this.this$0.userManager.isLoggedIn(), this.this$0.userManager.getAvatarUrl());
    }
}
