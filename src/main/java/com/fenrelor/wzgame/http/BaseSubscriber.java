/*
 * Reactive subscriber base that hands each emitted item to onSuccess and shows stream errors
 * through an optional GameListView. Completion does nothing. An error is shown only when the
 * throwable, its localized message and the handler are all non-null; otherwise it is silently
 * dropped.
 */
package com.fenrelor.wzgame.http;

import io.reactivex.subscribers.DisposableSubscriber;

import unnamed.GameListView;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {
    public final GameListView errorHandler;

    /**
     * Without a handler, errors are never shown.
     */
    public BaseSubscriber() {
        this.errorHandler = null;
    }

    public abstract void onSuccess(T t);

    // bit 0 of mask set means no error handler is used
    public BaseSubscriber(GameListView errorHandler, int mask) {
        this.errorHandler = (mask & 1) != 0 ? null : errorHandler;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        String message;
        if (throwable != null && (message = throwable.getLocalizedMessage()) != null && this.errorHandler != null) {
            this.errorHandler.showError(message);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * Errors are shown through the given handler unless it is null.
     */
    public BaseSubscriber(GameListView errorHandler) {
        this.errorHandler = errorHandler;
    }
}
