/*
 * Captures a Dispatcher, a key and a listener, so that running it later calls dispatch with
 * exactly those values.
 */
package unnamed;

public class DispatchRunnable implements Runnable {
    public final Dispatcher producer;
    public final Dispatcher.DispatchKey key;
    public final FetchStateAware.Listener request;

    public DispatchRunnable(Dispatcher producer, Dispatcher.DispatchKey key, FetchStateAware.Listener request) {
        this.producer = producer;
        this.key = key;
        this.request = request;
    }

    @Override
    public void run() {
        producer.dispatch(key, request);
    }
}
