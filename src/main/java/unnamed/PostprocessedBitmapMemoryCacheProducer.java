/*
 * Fresco producer that serves postprocessed bitmaps from a memory cache keyed by the
 * postprocessor. A request without a postprocessor or a postprocessor cache key passes straight to
 * the input producer and gets no listener events. A hit is delivered at once as the final result
 * and the input producer is not called. On a miss, the consumer is wrapped in MemoryCacheConsumer,
 * which caches results as they arrive and forwards the cached copy. The listener sees the start
 * and then a success with a cached_value_found flag when it asks for extra data.
 */
package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.ImmutableMap;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Serves postprocessed bitmaps from the memory cache and, on a miss, caches what the input
 * producer delivers.
 */
public class PostprocessedBitmapMemoryCacheProducer implements Producer<CloseableReference<CloseableImage>> {

    /**
     * The cache receives postprocessed results; it is shared with whatever built this producer.
     */
    public final MemoryCache<CacheKey, CloseableImage> mMemoryCache;
    public final CacheKeyFactory mCacheKeyFactory;
    /**
     * Runs on a miss or when the request cannot be cached, and supplies the images to be cached.
     */
    public final Producer<CloseableReference<CloseableImage>> mInputProducer;

    public PostprocessedBitmapMemoryCacheProducer(
            MemoryCache<CacheKey, CloseableImage> memoryCache,
            CacheKeyFactory cacheKeyFactory,
            Producer<CloseableReference<CloseableImage>> inputProducer) {
        mMemoryCache = memoryCache;
        mCacheKeyFactory = cacheKeyFactory;
        mInputProducer = inputProducer;
    }

    @Override
    public void produceResults(
            Consumer<CloseableReference<CloseableImage>> consumer,
            ProducerContext context) {
        final ProducerListener logger = context.getListener();
        final String requestId = context.getId();
        ImageRequest request = context.getImageRequest();
        Object callerContext = context.getCallerContext();
        final Postprocessor postprocessor = request.getPostprocessor();
        final CloseableReference<CloseableImage> cachedResult;
        // Without a postprocessor cache key there is nothing to look up, so the request passes
        // through untouched.
        if (postprocessor == null || postprocessor.getPostprocessorCacheKey() == null) {
            mInputProducer.produceResults(consumer, context);
        } else {
            logger.onProducerStart(requestId, "PostprocessedBitmapMemoryCacheProducer");
            // The key comes from both the request and the caller context, so postprocessed images
            // are cached apart from unprocessed ones.
            final CacheKey cacheKey = mCacheKeyFactory.getPostprocessedBitmapCacheKey(request, callerContext);
            cachedResult = mMemoryCache.get(cacheKey);
            if (cachedResult != null) {
                logger.onProducerFinishWithSuccess(requestId, "PostprocessedBitmapMemoryCacheProducer",
                        logger.requiresExtraMap(requestId) ? ImmutableMap.of("cached_value_found", "true") : null);
                logger.onUltimateProducerReached(requestId, "PostprocessedBitmapMemoryCacheProducer", true);
                // A hit is reported at full progress and delivered as the last result.
                consumer.onProgressUpdate(1.0f);
                consumer.onNewResult(cachedResult, Consumer.IS_LAST);
                // The reference returned by the cache belongs to this producer. The consumer takes
                // its own copy when it keeps the image, so this one is closed right after
                // delivery.
                cachedResult.close();
            } else {
                boolean isCacheEnabled = context.getImageRequest().isMemoryCacheEnabled();
                // Passing true means every non-null result is cached and forwarded, intermediate
                // ones included. The listener reports success before the input producer has
                // produced anything.
                consumer = new MemoryCacheConsumer(consumer, cacheKey, true, mMemoryCache, isCacheEnabled);
                logger.onProducerFinishWithSuccess(requestId, "PostprocessedBitmapMemoryCacheProducer",
                        logger.requiresExtraMap(requestId) ? ImmutableMap.of("cached_value_found", "false") : null);
                mInputProducer.produceResults(consumer, context);
            }
        }
    }

    /** Consumer responsible for caching the results in the memory cache. */
    public static class MemoryCacheConsumer extends DelegatingConsumer {

        public final CacheKey mCacheKey;
        public final MemoryCache<CacheKey, CloseableImage> mMemoryCache;
        public final boolean mIsCacheable;
        public final boolean mIsCacheEnabled;

        /**
         * @param consumer consumer to wrap
         * @param cacheKey cache key of the result
         * @param isCacheable whether intermediate results are passed on
         * @param memoryCache cache to write results to
         * @param isCacheEnabled whether results are written to the memory cache
         */
        public MemoryCacheConsumer(
                Consumer<CloseableReference<CloseableImage>> consumer,
                CacheKey cacheKey,
                boolean isCacheable,
                MemoryCache<CacheKey, CloseableImage> memoryCache,
                boolean isCacheEnabled) {
            super(consumer);
            mCacheKey = cacheKey;
            mIsCacheable = isCacheable;
            mMemoryCache = memoryCache;
            mIsCacheEnabled = isCacheEnabled;
        }

        @Override
        public void onNewResultImpl(Object result, int status) {
            CloseableReference<CloseableImage> newResult = (CloseableReference<CloseableImage>) result;
            // A null intermediate result is dropped, while a null last result is still forwarded
            // so the consumer learns the request ended.
            if (newResult == null) {
                if (BaseConsumer.isLast(status)) {
                    ((Consumer<CloseableReference<CloseableImage>>) getConsumer()).onNewResult(null, status);
                }
                return;
            }
            // A result is handled when it is the last one or when intermediate results are
            // cacheable. Otherwise an intermediate result is neither cached nor forwarded.
            if (!BaseConsumer.isNotLast(status) || mIsCacheable) {
                CloseableReference<CloseableImage> cachedResult = null;
                if (mIsCacheEnabled) {
                    // cache returns a reference to the cached copy, or null if it did not cache
                    // the result. In that case the original newResult is forwarded instead.
                    cachedResult = mMemoryCache.cache(mCacheKey, newResult);
                }
                try {
                    ((Consumer<CloseableReference<CloseableImage>>) getConsumer()).onProgressUpdate(1.0f);
                    ((Consumer<CloseableReference<CloseableImage>>) getConsumer()).onNewResult((cachedResult != null) ? cachedResult : newResult, status);
                } finally {
                    // Only the reference this consumer got from the cache is closed here;
                    // closeSafely accepts null. newResult remains owned by the caller.
                    CloseableReference.closeSafely(cachedResult);
                }
            }
        }
    }
}
