package unnamed;

/**
 * Kotlin's KCallable under its shrunk name: a function or property that can be referred to.
 */
public interface eH {
}
