/*
 * Success handler for the game-detail request. It caches the detail on the presenter and
 * broadcasts it on the RxBus as a GameDetailEvent, the type GameDetailEventConsumer accepts. It
 * then clears loading and shows the detail on the view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GameDetailInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DisposableHolder;
import unnamed.GameDetailEvent;
import unnamed.GameDownloadPresenter;
import unnamed.RxBus;

public final class GameDetailSuccessConsumer<T> implements Consumer<GameDetailInfo> {
    public final DisposableHolder $view;
    public final GameDownloadPresenter this$0;

    public GameDetailSuccessConsumer(DisposableHolder disposableHolder, GameDownloadPresenter gameDownloadPresenter, int i) {
        this.$view = disposableHolder;
        this.this$0 = gameDownloadPresenter;
    }

    @Override
    public final void accept(GameDetailInfo gameDetailInfo) {
        // The value is cached before the null check, so detailInfo is set even if the check below
        // throws.
        this.this$0.detailInfo = gameDetailInfo;
        Intrinsics.checkNotNullExpressionValue(gameDetailInfo, "it");
        // Bus listeners are notified before the view's loading state is cleared.
        RxBus.busProvider.getBus().post(new GameDetailEvent(gameDetailInfo));
        this.$view.hideLoading();
        this.$view.showDetail(gameDetailInfo);
    }
}
