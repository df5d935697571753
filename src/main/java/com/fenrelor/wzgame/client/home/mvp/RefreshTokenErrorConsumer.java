/*
 * Swallows every token-refresh error, so a failed refresh changes no state and shows nothing.
 */
package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

public final class RefreshTokenErrorConsumer<T> implements Consumer<Throwable> {
    static {
        new RefreshTokenErrorConsumer<>();
    }

    @Override
    public final void accept(Throwable th) {
    }
}
