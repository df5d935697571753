/*
 * Wraps a downstream image consumer and checks each result against a memory cache under one key.
 * Null, stateful and partial results skip the cache: a final null is forwarded and an intermediate
 * one is dropped. For a non-final result, a cached image that is full quality, or at least as
 * good, is sent instead. Otherwise the result is cached when writeToCache is set, and the consumer
 * receives the cache's reference when one is returned.
 */
package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;

public class CacheLookupConsumer extends DelegatingConsumer {
    public final MemoryCache cache;
    public final CacheKey cacheKey;
    public final boolean writeToCache;

    public CacheLookupConsumer(MemoryCache cacheManager, Consumer<CloseableReference<CloseableImage>> consumer, CacheKey cacheKey, boolean writeToCache) {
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
            boolean isLast = BaseConsumer.isLast(status);
            CloseableReference newCachedReference = null;
            if (closeableReference == null) {
                if (isLast) {
                    getConsumer().onNewResult(null, status);
                }
                return;
            }
            // Stateful images bypass the cache: no lookup and no write.
            if (((CloseableImage) closeableReference.get()).isStateful()) {
                getConsumer().onNewResult(closeableReference, status);
                return;
            }
            // Partial results bypass the cache: no lookup and no write.
            if (BaseConsumer.statusHasFlag(status, Consumer.IS_PARTIAL_RESULT)) {
                getConsumer().onNewResult(closeableReference, status);
                return;
            }
            // Only non-final results are checked against the cache, so a final result is never
            // replaced by a cached one.
            if (!isLast) {
                CloseableReference cachedReference = this.cache.get(this.cacheKey);
                if (cachedReference != null) {
                    try {
                        QualityInfo newQuality = ((CloseableStaticBitmap) closeableReference.get()).getQualityInfo();
                        QualityInfo cachedQuality = ((CloseableStaticBitmap) cachedReference.get()).getQualityInfo();
                        // Keep the cached result if it is final or at least as good as the new one
                        if (((ImmutableQualityInfo) cachedQuality).isOfFullQuality() || ((ImmutableQualityInfo) cachedQuality).getQuality() >= ((ImmutableQualityInfo) newQuality).getQuality()) {
                            getConsumer().onNewResult(cachedReference, status);
                            return;
                        }
                    } finally {
                        // The reference from cache.get belongs to this method and is closed
                        // whether or not it was forwarded.
                        CloseableReference.closeSafely(cachedReference);
                    }
                }
            }
            try {
                if (this.writeToCache) {
                    // cache.cache returns either a new reference to the stored entry or null, and
                    // that reference must be closed after delivery.
                    newCachedReference = this.cache.cache(this.cacheKey, closeableReference);
                }
                // A final result reports full progress before it is delivered.
                if (isLast) {
                    getConsumer().onProgressUpdate(1.0f);
                }
                Consumer consumer = getConsumer();
                if (newCachedReference != null) {
                    closeableReference = newCachedReference;
                }
                consumer.onNewResult(closeableReference, status);
            } finally {
                CloseableReference.closeSafely(newCachedReference);
            }
        } finally {
            StringUtils.endSection();
        }
    }
}
