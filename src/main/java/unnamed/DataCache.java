package unnamed;

/**
 * The disk cache of source data.
 */
public interface DataCache {
    /** Marks what is stored under one key of the data cache (DataRequest: the data, its writer and options). */
    interface RequestKey {
    }
}
