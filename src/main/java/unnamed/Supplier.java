package unnamed;

/**
 * Interface representing an object factory.
 */
public interface Supplier<T> {
    T get();
}
