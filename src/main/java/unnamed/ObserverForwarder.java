/*
 * Forwards Observer2 events to an ObserverTarget cast to ResultReceiver. Each next value is cast
 * to CacheKey and received, completion is passed on, and dispose becomes cancel.
 */
package unnamed;

public final class ObserverForwarder implements Observer2 {
    public final ObserverTarget target;

    public ObserverForwarder(ObserverTarget target) {
        this.target = target;
    }

    @Override
    public void onNext(Object obj) {
        // A value that is not a CacheKey throws ClassCastException here.
        CacheKey simple = (CacheKey) obj;
        ((ResultReceiver) this.target).receive(simple);
    }

    @Override
    public void onComplete() {
        ((ResultReceiver) this.target).complete();
    }

    @Override
    public void dispose() {
        ((ResultReceiver) this.target).cancel();
    }
}
