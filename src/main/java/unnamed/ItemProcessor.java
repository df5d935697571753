package unnamed;

/**
 * Receives items of type {@code T} and publishes items of type {@code R}.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public interface ItemProcessor<T, R> extends RxObserver<T>, org.reactivestreams.Publisher<R> {

}
