package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every presenter. The screen sets {@link #view} when it attaches; the subscriptions made
 * for that screen are kept in {@link #compositeDisposable} and dropped with the view in
 * {@link #detachView()}. The presenters' contracts (ModelBinder and the interfaces extending it)
 * are implemented by each presenter itself.
 *
 * @param <V> the screen's contract
 */
public abstract class BasePresenter<V extends GameListView> {

    /** The attached screen, or null while none is attached. */
    public V view;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Forgets the screen and disposes every subscription still running for it.
     */
    public void detachView() {
        this.view = null;
        compositeDisposable.clear();
    }

    /**
     * Same as {@link #detachView()}; dialog screens call it when they are destroyed.
     */
    public void destroy() {
        detachView();
    }

    public final void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /** Same as {@link #addDisposable(Disposable)}. */
    public final void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    /**
     * Ends the stream with the attached screen's lifecycle; with no screen attached the stream is
     * returned unchanged.
     */
    public final <T> Flowable<T> bindLifecycle(Flowable<T> flowable) {
        V view = this.view;
        if (view == null || view.getRequestHandle() == null) {
            return flowable;
        }
        return flowable.compose(view.getRequestHandle().<T>bindLifecycle());
    }

    public final <T> Observable<T> bindLifecycle(Observable<T> observable) {
        V view = this.view;
        if (view == null || view.getRequestHandle() == null) {
            return observable;
        }
        return observable.compose(view.getRequestHandle().<T>bindLifecycle());
    }

    public final <T> Flowable<T> bindToLifecycle(Flowable<T> flowable) {
        return bindLifecycle(flowable);
    }

    public final <T> Observable<T> bindToLifecycle(Observable<T> observable) {
        return bindLifecycle(observable);
    }

    public final <T> Flowable<T> bindRequest(Flowable<T> flowable) {
        return bindLifecycle(flowable);
    }

    public final <T> Observable<T> bindRequest(Observable<T> observable) {
        return bindLifecycle(observable);
    }

    public final <T> Flowable<T> bind(Flowable<T> flowable) {
        return bindLifecycle(flowable);
    }

    public final <T> Observable<T> bind(Observable<T> observable) {
        return bindLifecycle(observable);
    }
}
