package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

public final class HomePresenter$refreshToken$2<T> implements Consumer<Throwable> {
    static {
        new HomePresenter$refreshToken$2<>();
    }

    @Override
    public final void accept(Throwable th) {
    }
}
