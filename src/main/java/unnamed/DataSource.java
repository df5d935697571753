package unnamed;

/**
 * Origin of loaded data.
 */
public enum DataSource {
    /**
     * Reordering constants changes ordinal() values, so add new sources last.
     */
    LOCAL,

    REMOTE,

    DATA_DISK_CACHE,

    RESOURCE_DISK_CACHE,

    MEMORY_CACHE
}
