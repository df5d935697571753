package unnamed;

/** How a request treats a failure and its result (SilentRequest: never retried, cached). */
public interface RequestPolicy {
    boolean isRetryable(Throwable cause);

    boolean isSticky();

    boolean isCacheable();
}
