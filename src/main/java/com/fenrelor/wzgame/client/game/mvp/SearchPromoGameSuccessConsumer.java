/*
 * Success handler for the promo-game request. It caches the game list on the presenter and shows
 * it on the card view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GameInfoList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameCardPresenter2;
import unnamed.GameCardView;

public final class SearchPromoGameSuccessConsumer<T> implements Consumer<GameInfoList> {
    public final GameCardView $view;
    public final GameCardPresenter2 this$0;

    public SearchPromoGameSuccessConsumer(GameCardView gameCardView, GameCardPresenter2 gameCardPresenter2) {
        this.$view = gameCardView;
        this.this$0 = gameCardPresenter2;
    }

    @Override
    public final void accept(GameInfoList gameInfoList) {
        // The list is cached before the null check below. A null list is therefore stored even
        // though the check then throws and showGames is skipped.
        this.this$0.gameInfoList = gameInfoList;
        Intrinsics.checkNotNullExpressionValue(gameInfoList, "it");
        this.$view.showGames(gameInfoList);
    }
}
