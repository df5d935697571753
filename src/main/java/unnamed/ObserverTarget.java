package unnamed;

/**
 * Whatever an ObserverForwarder passes a stream on to (a ResultReceiver).
 */
public interface ObserverTarget {
}
