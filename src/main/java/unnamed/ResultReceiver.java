package unnamed;

/**
 * Takes the cache keys of a stream one by one, then its end or its cancellation.
 */
public interface ResultReceiver extends ObserverTarget {
    void receive(CacheKey key);

    void complete();

    void cancel();
}
