package unnamed;

/**
 * Receives the items of a stream, then its completion; dispose stops it early.
 */
public interface Observer2 {
    void onNext(Object item);

    void onComplete();

    void dispose();
}
