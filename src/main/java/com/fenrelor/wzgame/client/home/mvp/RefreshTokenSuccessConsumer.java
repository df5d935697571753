/*
 * Stores a refreshed AuthInfo through the presenter's AuthManager.
 */
package com.fenrelor.wzgame.client.home.mvp;

import com.fenrelor.wzgame.client.model.AuthInfo;

import io.reactivex.functions.Consumer;

import unnamed.AuthManager;
import unnamed.HomePresenter2;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenSuccessConsumer<T> implements Consumer<AuthInfo> {
    /**
     * No constructor here sets this field, so it must be assigned before accept runs.
     */
    public HomePresenter2 presenter;

    @Override
    public final void accept(AuthInfo authInfo) {
        AuthManager access$getAuthManager$p = HomePresenter2.access$getAuthManager$p(this.presenter);
        // A null AuthInfo throws here, after the manager is fetched, so nothing is updated.
        Intrinsics.checkExpressionValueIsNotNull(authInfo, "it");
        access$getAuthManager$p.updateAuthInfo(authInfo);
    }
}
