/*
 * Runs a Callable and sends its outcome to a ResultCallback: the returned value goes to onResult,
 * a CancellationException to onCancelled, and any other Exception to onError.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class CallableTask2 implements Runnable {
    public final ResultCallback listener;
    public final Callable callable;

    public CallableTask2(ResultCallback callback, Callable callable) {
        this.listener = callback;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            listener.onResult(callable.call());
        } catch (CancellationException ex) {
            listener.onCancelled();
        } catch (Exception ex) {
            listener.onError(ex);
        }
    }
}
