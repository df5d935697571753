/*
 * Reloads the package's game detail whenever a GamePkgGetedEvent arrives, without reading anything
 * from the event.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.GamePkgGetedEvent;
import unnamed.PkgInnerPresenter;

public final class GamePkgGotConsumer<T> implements Consumer<GamePkgGetedEvent> {
    public final PkgInnerPresenter this$0;

    public GamePkgGotConsumer(PkgInnerPresenter pkgInnerPresenter) {
        this.this$0 = pkgInnerPresenter;
    }

    @Override
    public final void accept(GamePkgGetedEvent gamePkgGetedEvent) {
        PkgInnerPresenter pkgInnerPresenter = this.this$0;
        int i = pkgInnerPresenter.pkgId;
        // A pkgId of 0 means no package is set, so no request is made.
        if (i != 0) {
            pkgInnerPresenter.requestGameDetail(i);
        }
    }
}
