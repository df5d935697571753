package unnamed;

/** What a RequestEngine fetches (DeferredRequest holds one). */
public interface RequestData {
}
