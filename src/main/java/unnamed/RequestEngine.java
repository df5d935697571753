package unnamed;

/** Fetches a request's result when asked (DeferredRequest asks on each get). */
public interface RequestEngine {
    Object fetch(RequestData request, String tag, Object instance, Object controller, Listener listener);

    /** Told of the fetch's progress. */
    interface Listener {
    }
}
