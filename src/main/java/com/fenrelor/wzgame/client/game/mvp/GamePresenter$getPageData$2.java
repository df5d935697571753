package com.fenrelor.wzgame.client.game.mvp;

import io.reactivex.functions.Consumer;

/**
 * Page data errors are only printed, and the view is not told.
 */
public final class GamePresenter$getPageData$2<T> implements Consumer<Throwable> {
    public static final GamePresenter$getPageData$2 INSTANCE = new GamePresenter$getPageData$2<>();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
