package unnamed;

/**
 * Serves postprocessed bitmaps from the memory cache and, on a miss, caches what the input
 * producer delivers.
 */
public class PostprocessedBitmapMemoryCacheProducer implements Producer<CloseableReference<CloseableImage>> {

    public final MemoryCache<CacheKey, CloseableImage> mMemoryCache;
    public final ImageKeyFactory mCacheKeyFactory;
    public final Producer<CloseableReference<CloseableImage>> mInputProducer;

    public PostprocessedBitmapMemoryCacheProducer(
            MemoryCache<CacheKey, CloseableImage> memoryCache,
            ImageKeyFactory cacheKeyFactory,
            Producer<CloseableReference<CloseableImage>> inputProducer) {
        mMemoryCache = memoryCache;
        mCacheKeyFactory = cacheKeyFactory;
        mInputProducer = inputProducer;
    }

    @Override
    public void produceResults(
            Consumer<CloseableReference<CloseableImage>> consumer,
            ProducerContext context) {
        final Logger2 logger = ((FetchState2) context).logger;
        final String requestId = ((FetchState2) context).requestId;
        ImageRequest request = ((FetchState2) context).request;
        Object callerContext = ((FetchState2) context).callerContext;
        final Postprocessor postprocessor = request.p;
        final CloseableReference<CloseableImage> cachedResult;
        // If there is no postprocessor, or its a() returns null, the request bypasses this cache
        // entirely.
        if (postprocessor == null || postprocessor.a() == null) {
            mInputProducer.produceResults(consumer, context);
        } else {
            logger.addParameter(requestId, "PostprocessedBitmapMemoryCacheProducer");
            // The postprocessed key depends on both the request and the caller context.
            final CacheKey cacheKey = ((DefaultImageKeyFactory) mCacheKeyFactory).getPostprocessedKey(request, callerContext);
            // The reference returned by get is owned here and is closed after it has been
            // delivered.
            cachedResult = mMemoryCache.get(cacheKey);
            if (cachedResult != null) {
                logger.sendEvent(requestId, "PostprocessedBitmapMemoryCacheProducer",
                        logger.isEnabled(requestId) ? Maps.of("cached_value_found", "true") : null);
                logger.setFlag(requestId, "PostprocessedBitmapMemoryCacheProducer", true);
                Callback2<CloseableReference<CloseableImage>> callback2 = (Callback2<CloseableReference<CloseableImage>>)consumer;
                // A hit is reported at full progress and delivered with status 1.
                callback2.onProgressUpdate(1.0f);
                callback2.onNewResult(cachedResult, 1);
                cachedResult.close();
            } else {
                // request.n decides whether results of this request are written to the memory
                // cache.
                boolean isCacheEnabled = ((FetchState2)context).request.n;
                // Passes true for isCacheable, so intermediate results are forwarded as well as
                // final ones.
                consumer = new MemoryCacheConsumer(consumer, cacheKey, true, mMemoryCache, isCacheEnabled);
                logger.sendEvent(requestId, "PostprocessedBitmapMemoryCacheProducer",
                        logger.isEnabled(requestId) ? Maps.of("cached_value_found", "false") : null);
                mInputProducer.produceResults(consumer, context);
            }
        }
    }

    /** Consumer responsible for caching the results in the memory cache. */
    public static class MemoryCacheConsumer extends ForwardingConsumer {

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
            // Null intermediate results are dropped. Only a final null is forwarded.
            if (newResult == null) {
                if (Callback2.isLast(status)) {
                    ((Callback2<CloseableReference<CloseableImage>>)consumer).onNewResult(null, status);
                }
                return;
            }
            // Final results always pass. Intermediate ones pass only when mIsCacheable is set.
            if (!Callback2.isNotLast(status) || mIsCacheable) {
                CloseableReference<CloseableImage> cachedResult = null;
                if (mIsCacheEnabled) {
                    // When cache returns a reference, that reference is forwarded instead of
                    // newResult.
                    cachedResult = mMemoryCache.cache(mCacheKey, newResult);
                }
                try {
                    ((Callback2<CloseableReference<CloseableImage>>)consumer).onProgressUpdate(1.0f);
                    ((Callback2<CloseableReference<CloseableImage>>)consumer).onNewResult((cachedResult != null) ? cachedResult : newResult, status);
                } finally {
                    // Runs even if the consumer throws. Only the reference returned by cache is
                    // closed here, never newResult.
                    CloseableReference.closeSafely(cachedResult);
                }
            }
        }
    }
}
