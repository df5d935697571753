package unnamed;

/**
 * Passes results to the wrapped consumer, reading and writing the cache entry under cacheKey on
 * the way.
 */
public class CacheLookupConsumer extends BaseConsumer {
    public final CacheManager cache;
    public final CacheKey cacheKey;
    public final boolean writeToCache;

    public CacheLookupConsumer(CacheManager cacheManager, Consumer<CloseableReference<CloseableImage>> consumer, CacheKey cacheKey, boolean writeToCache) {
        super(consumer);
        this.cache = cacheManager;
        this.cacheKey = cacheKey;
        this.writeToCache = writeToCache;
    }

    @Override
    public void onNewResultImpl(Object obj, int status) {
        CloseableReference closeableReference = (CloseableReference) obj;
        try {
            StringUtils.endSection();
            boolean isLast = Callback2.isLast(status);
            CloseableReference newCachedReference = null;
            // A null result is forwarded only when it is the last one; null intermediate results
            // are dropped.
            if (closeableReference == null) {
                if (isLast) {
                    ((Callback2) this.consumer).onNewResult(null, status);
                }
                return;
            }
            ((CloseableImage) closeableReference.get()).verify();
            // Results carrying status flag 8 bypass the cache: no lookup and no write.
            if (Callback2.hasFlag(status, 8)) {
                ((Callback2) this.consumer).onNewResult(closeableReference, status);
                return;
            }
            // Only intermediate results are compared with the cached entry; a last result is
            // always forwarded and may be cached.
            if (!isLast) {
                CloseableReference cachedReference = CacheManager.of(this.cache).get(this.cacheKey);
                if (cachedReference != null) {
                    try {
                        QualityInfo newQuality = ((CloseableStaticBitmap) closeableReference.get()).quality;
                        QualityInfo cachedQuality = ((CloseableStaticBitmap) cachedReference.get()).quality;
                        // Keep the cached result if it is final or at least as good as the new one
                        if (((ImmutableQualityInfo) cachedQuality).isFinal || ((ImmutableQualityInfo) cachedQuality).getQuality() >= ((ImmutableQualityInfo) newQuality).getQuality()) {
                            ((Callback2) this.consumer).onNewResult(cachedReference, status);
                            return;
                        }
                    } finally {
                        // The cached reference is closed even after being forwarded, so the
                        // consumer only holds it for the duration of the call.
                        CloseableReference.closeQuietly(cachedReference);
                    }
                }
            }
            try {
                if (this.writeToCache) {
                    // The reference returned by the cache is forwarded in place of the original
                    // and closed once onNewResult returns.
                    newCachedReference = CacheManager.of(this.cache).cache(this.cacheKey, closeableReference);
                }
                if (isLast) {
                    ((Callback2) this.consumer).setProgress(1.0f);
                }
                Callback2 consumer = (Callback2) this.consumer;
                if (newCachedReference != null) {
                    closeableReference = newCachedReference;
                }
                consumer.onNewResult(closeableReference, status);
            } finally {
                CloseableReference.closeQuietly(newCachedReference);
            }
        } finally {
            StringUtils.endSection();
        }
    }
}
