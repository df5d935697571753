package unnamed;

/**
 * Kotlin's Lazy under its shrunk name: a value computed on first use and then kept.
 */
public interface DF<T> extends kotlin.Lazy<T> {
}
