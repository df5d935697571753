/*
 * Shows the recommended game's name as a toast on the tab list view each time a GameSearchRecomm
 * value arrives.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.GameSearchRecomm;
import unnamed.TabListView;

public final class AttachViewGameSearchRecommConsumer<T> implements Consumer<GameSearchRecomm> {
    public final TabListView $view;

    public AttachViewGameSearchRecommConsumer(TabListView tabListView) {
        this.$view = tabListView;
    }

    @Override
    public final void accept(GameSearchRecomm gameSearchRecomm) {
        this.$view.showToast2(gameSearchRecomm.gameName);
    }
}
