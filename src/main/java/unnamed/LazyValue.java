package unnamed;

/**
 * A value that may be computed on first use (Kotlin's Lazy under another name).
 */
public interface LazyValue<T> {
    T getValue();
}
