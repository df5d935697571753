/*
 * Redraws the tab list result on each login status change, using the presenter's current filter
 * state.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.GamePresenter;
import unnamed.LoginStatusEvent;
import unnamed.TabListView;

public final class LoginStatusConsumer<T> implements Consumer<LoginStatusEvent> {
    public final TabListView $view;
    public final GamePresenter this$0;

    public LoginStatusConsumer(GamePresenter gamePresenter, TabListView tabListView) {
        this.this$0 = gamePresenter;
        this.$view = tabListView;
    }

    @Override
    public final void accept(LoginStatusEvent loginStatusEvent) {
        // The event's content is ignored. Only the filter's enabled flag and text are read, at the
        // moment the event arrives.
        this.$view.showResult(this.this$0.filter.isFilterEnabled(), this.this$0.filter.getFilterText());
    }
}
