package unnamed;

/**
 * How a resource is written to the disk cache.
 */
public enum EncodeStrategy {
    /** The original, unmodified source data is written. */
    SOURCE,
    /** The decoded and transformed resource is written. */
    TRANSFORMED,
    /** Nothing is written. */
    NONE
}
