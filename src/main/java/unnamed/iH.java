package unnamed;

/**
 * Kotlin's KProperty under its shrunk name: a property that can be referred to.
 */
public interface iH extends eH {
}
