/*
 * Shared, stateless Rx error consumer that logs a stream failure's localized message under the
 * GameDownloadViewHolder tag.
 */
package com.fenrelor.wzgame.mvp;

import io.reactivex.functions.Consumer;

import unnamed.Logger;

public final class GameDownloadErrorConsumer<T> implements Consumer<Throwable> {
    public static final GameDownloadErrorConsumer INSTANCE = new GameDownloadErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        Logger.error("GameDownloadViewHolder", throwable.getLocalizedMessage());
    }
}
