/*
 * Shared, stateless error handler for page data. It only prints the stack trace and shows nothing
 * on any view.
 */
package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

public final class PageDataErrorConsumer<T> implements Consumer<Throwable> {
    public static final PageDataErrorConsumer INSTANCE = new PageDataErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
