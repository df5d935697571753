/*
 * Reloads the package's game detail on login status events whose state is 1.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

import unnamed.LoginStatusEvent;
import unnamed.PkgInnerPresenter;

public final class PkgLoginStatusConsumer<T> implements Consumer<LoginStatusEvent> {
    public final PkgInnerPresenter this$0;

    public PkgLoginStatusConsumer(PkgInnerPresenter pkgInnerPresenter) {
        this.this$0 = pkgInnerPresenter;
    }

    @Override
    public final void accept(LoginStatusEvent loginStatusEvent) {
        // Events with any other state are ignored. A pkgId of 0 means no package is set, so no
        // request is made.
        if (loginStatusEvent.state == 1) {
            PkgInnerPresenter pkgInnerPresenter = this.this$0;
            int i = pkgInnerPresenter.pkgId;
            if (i != 0) {
                pkgInnerPresenter.requestGameDetail(i);
            }
        }
    }
}
