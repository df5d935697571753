/*
 * Forwards the detail carried by a GameDetailEvent to the inner presenter's view through the
 * GameDetailCallback interface.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GameDetailInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BasePresenter;
import unnamed.GDetailInnerPresenter;
import unnamed.GameDetailCallback;
import unnamed.GameDetailEvent;

public final class GameDetailEventConsumer<T> implements Consumer<GameDetailEvent> {
    public final GDetailInnerPresenter this$0;

    public GameDetailEventConsumer(GDetailInnerPresenter gDetailInnerPresenter) {
        this.this$0 = gDetailInnerPresenter;
    }

    @Override
    public final void accept(GameDetailEvent gameDetailEvent) {
        BasePresenter gDetailInnerPresenter = this.this$0;
        GameDetailInfo gameDetailInfo = gameDetailEvent.gameDetailInfo;
        // gameDetailInfo is a late-initialized property of the event
        if (gameDetailInfo == null) {
            // When the event carries no detail, checkNotNullParameter throws, so onDetailLoaded is
            // never called with null.
            Intrinsics.checkNotNullParameter(null, "gameDetailInfo");
            throw null;
        } else {
            // The presenter's generic view is cast to GameDetailCallback. A null view means none
            // is attached, and the call is skipped.
            GameDetailCallback gameDetailCallback = (GameDetailCallback) gDetailInnerPresenter.view;
            if (gameDetailCallback != null) {
                gameDetailCallback.onDetailLoaded(gameDetailInfo);
            }
        }
    }
}
