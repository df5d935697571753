package unnamed;

/**
 * Handed to SimpleCacheHelper.init together with the app context; names the log tag under which
 * the cache and the event tracker report. App passes (null, 1): the default tag.
 */
public final class CacheCallback {
    public final String tag;

    public CacheCallback(String tag) {
        this.tag = tag;
    }

    /** Bit 0 of defaults set: tag takes its default value. */
    public CacheCallback(String tag, int defaults) {
        this((defaults & 1) != 0 ? "SimpleCache" : tag);
    }
}
