package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.ChargeNavigator;
import unnamed.GameChargeView;
import unnamed.PlatformGameSelectedEvent;

/**
 * Applies a platform selection event to both the holder and the view.
 */
public final class PlatformGameSelectedConsumer<T> implements Consumer<PlatformGameSelectedEvent> {
    public final GameChargeView $view;
    public final ChargeNavigator this$0;

    public PlatformGameSelectedConsumer(ChargeNavigator chargeNavigator, GameChargeView gameChargeView) {
        this.this$0 = chargeNavigator;
        this.$view = gameChargeView;
    }

    @Override
    public final void accept(PlatformGameSelectedEvent platformGameSelectedEvent) {
        // The platform is stored on this$0 before the view shows it, so later reads of
        // this$0.platformInfo match what is displayed.
        this.this$0.platformInfo = platformGameSelectedEvent.platformInfo;
        this.$view.showPlatform(platformGameSelectedEvent.platformInfo);
        // The platform list reloads only when the event sets needsRefresh.
        if (platformGameSelectedEvent.needsRefresh) {
            this.$view.refreshPlatforms();
        }
    }
}
