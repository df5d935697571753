package unnamed;

/** The disk cache handed to CompatExecutor (which keeps none of its arguments). */
public interface DiskCache {
}
