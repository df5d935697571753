/*
 * Turns a search response into a plain list of GameInfo, one per search hit in response order. It
 * shows that list after clearing the loading state.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameSearchInfo;
import com.fenrelor.wzgame.client.model.GameSearchInfoList;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.GameCardView;
import unnamed.ViewUtils;

public final class GameSearchSuccessConsumer<T> implements Consumer<GameSearchInfoList> {
    public final GameCardView $view;

    public GameSearchSuccessConsumer(GameCardView gameCardView) {
        this.$view = gameCardView;
    }

    @Override
    public final void accept(GameSearchInfoList gameSearchInfoList) {
        this.$view.hideLoading();
        Iterable<GameSearchInfo> gameSearchInfo = gameSearchInfoList.getGameSearchInfo();
        // The initial capacity comes from collectionSizeOrDefault, with 10 as its fallback
        // argument.
        ArrayList<GameInfo> arrayList = new ArrayList<>(ViewUtils.collectionSizeOrDefault(gameSearchInfo, 10));
        for (GameSearchInfo gameInfo : gameSearchInfo) {
            // Each hit contributes its GameInfo unchanged. An empty response yields an empty list,
            // which is still passed to showSearchResults.
            arrayList.add(gameInfo.getGameInfo());
        }
        this.$view.showSearchResults(arrayList);
    }
}
