/*
 * Bridges an Android adapter's data-change callback into an RxJava Observer, emitting the adapter
 * itself on each change until the shared Disposable is disposed.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.Adapter;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class AdapterDataObserver extends DataSetObserver {

    public final Disposable disposable;
    public final Observer observer;
    public final Adapter adapter;

    public AdapterDataObserver(Disposable disposable, Observer observer, Adapter adapter) {
        this.disposable = disposable;
        this.observer = observer;
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // Once disposed, later change callbacks are dropped silently.
        if (!this.disposable.isDisposed()) {
            this.observer.onNext(this.adapter);
        }

    }
}
