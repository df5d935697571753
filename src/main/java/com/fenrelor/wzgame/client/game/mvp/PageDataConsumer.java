/*
 * Stores the recommended topic bars from a page-data response on the presenter and shows them as
 * tabs.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GameMainRecommTopic;

import io.reactivex.functions.Consumer;

import unnamed.GamePresenter;
import unnamed.TabListView;

public final class PageDataConsumer<T> implements Consumer<GameMainRecommTopic> {
    public final GamePresenter this$0;

    public PageDataConsumer(GamePresenter gamePresenter) {
        this.this$0 = gamePresenter;
    }

    @Override
    public final void accept(GameMainRecommTopic gameMainRecommTopic) {
        // The bars are stored before the view check, so barList is updated even when view is null
        // and showTabs is skipped.
        this.this$0.barList = gameMainRecommTopic.getBarList();
        TabListView view = this.this$0.view;
        if (view != null) {
            view.showTabs(gameMainRecommTopic.getBarList());
        }
    }
}
