/*
 * Handles a successful platform-selection search by first hiding the view's loading state, then
 * unwrapping each GameSearchInfo into its GameInfo and passing them to the view as one
 * GameInfoList.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;
import com.fenrelor.wzgame.client.model.GameSearchInfo;
import com.fenrelor.wzgame.client.model.GameSearchInfoList;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.CoroutinesKt;
import unnamed.GameListCallback2;

public final class PlatformSelectSearchSuccessConsumer<T> implements Consumer<GameSearchInfoList> {
    public final GameListCallback2 $view;

    public PlatformSelectSearchSuccessConsumer(GameListCallback2 gameListCallback2) {
        this.$view = gameListCallback2;
    }

    @Override
    public final void accept(GameSearchInfoList gameSearchInfoList) {
        this.$view.hideLoading();
        Iterable<GameSearchInfo> gameSearchInfo = gameSearchInfoList.getGameSearchInfo();
        // The helper's result only sets the initial capacity; the list still grows to hold every
        // entry.
        ArrayList<GameInfo> arrayList = new ArrayList<>(CoroutinesKt.collectionSizeOrDefault(gameSearchInfo, 10));
        // Order is kept: the nth search hit becomes the nth GameInfo.
        for (GameSearchInfo gameSearchInfo2 : gameSearchInfo) {
            arrayList.add(gameSearchInfo2.getGameInfo());
        }
        this.$view.onGameInfoList(new GameInfoList(arrayList));
    }
}
