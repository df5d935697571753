package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model (a Uri, an asset path ...) into a fetcher of its data plus the key it is cached under.
 */
public interface ModelLoader<Model, Data> {
    /** Null when this loader cannot load the model at this size. */
    LoadData<Data> buildLoadData(Model model, int width, int height, RequestOptions options);

    boolean handles(Model model);

    class LoadData<Data> {
        public final CacheKey sourceKey;
        public final List<CacheKey> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(CacheKey sourceKey, DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
        }

        public LoadData(CacheKey sourceKey, List<CacheKey> alternateKeys, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.alternateKeys = alternateKeys;
            this.fetcher = fetcher;
        }
    }
}
