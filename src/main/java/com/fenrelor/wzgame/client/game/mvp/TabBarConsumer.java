/*
 * Keeps the first non-empty set of tab bars that reaches the presenter. A TabBarHolder event is
 * taken only while the presenter holds no bars, and its list is then stored on the presenter and
 * shown on the view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import java.util.Collection;

import unnamed.GamePresenter;
import unnamed.TabBarHolder;
import unnamed.TabListView;

public final class TabBarConsumer<T> implements Consumer<TabBarHolder> {
    public final TabListView $view;
    public final GamePresenter this$0;

    public TabBarConsumer(GamePresenter gamePresenter, TabListView tabListView) {
        this.this$0 = gamePresenter;
        this.$view = tabListView;
    }

    @Override
    public final void accept(TabBarHolder tabBarHolder) {
        Collection barList = this.this$0.barList;
        // Only take the bars from the event when none are loaded yet
        if (barList == null || barList.isEmpty()) {
            // The list is stored before it is shown. If the event's list is empty, the next event
            // still replaces it.
            this.this$0.barList = tabBarHolder.barList;
            this.$view.showTabs(tabBarHolder.barList);
        }
    }
}
