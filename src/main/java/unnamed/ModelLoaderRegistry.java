/*
 * Maps model classes to the loaders that can handle them. Registration goes to
 * MultiModelLoaderFactory and empties the per-class cache. A lookup by class builds the list from
 * the factory once and then serves the cached unmodifiable list. A lookup by model object narrows
 * that list to loaders whose handles accepts the model. Every method is synchronized on the
 * registry, so the factory and cache change together.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final LoaderCache cache;
    public final MultiModelLoaderFactory loaderFactory;

    public ModelLoaderRegistry(Pools.Pool<List<Exception>> exceptionListPool) {
        MultiModelLoaderFactory multiModelLoaderFactory = new MultiModelLoaderFactory(exceptionListPool);
        this.cache = new LoaderCache();
        this.loaderFactory = multiModelLoaderFactory;
    }

    public synchronized <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
        this.loaderFactory.a(modelClass, dataClass, factory);
        // Clearing the whole cache makes the next lookup for any class rebuild its list, so the
        // new factory is included.
        this.cache.loaderMap.clear();
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        return this.loaderFactory.getDataClasses(modelClass);
    }

    @SuppressWarnings("unchecked")
    public synchronized <A> List<ModelLoader<A, ?>> getLoadersForModel(A model) {
        List<ModelLoader<A, ?>> modelLoaders;
        // Uses the model's runtime class, so a null model throws a NullPointerException here.
        modelLoaders = getLoadersForClass((Class<A>) model.getClass());
        int size = modelLoaders.size();
        List<ModelLoader<A, ?>> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);
            // Filtering keeps the cached order and returns a new mutable list each call.
            if (loader.handles(model)) {
                result.add(loader);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForClass(Class<A> modelClass) {
        // A missing entry and an entry holding a null list are both treated as a miss.
        LoaderCache.CachedLoaders<A> cachedLoaders = (LoaderCache.CachedLoaders<A>) this.cache.loaderMap.get(modelClass);
        List<ModelLoader<A, ?>> loaders;
        if (cachedLoaders == null) {
            loaders = null;
        } else {
            loaders = cachedLoaders.loaders;
        }
        if (loaders == null) {
            loaders = Collections.unmodifiableList(this.loaderFactory.build(modelClass));
            // put must find no earlier entry. An existing entry, such as one whose list was null,
            // raises IllegalStateException instead of being replaced.
            if (this.cache.loaderMap.put(modelClass, new LoaderCache.CachedLoaders<>(loaders)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }
        return loaders;
    }

    /**
     * A per-class store of built loader lists, owned by the registry and only touched under its
     * lock.
     */
    private static class LoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> loaderMap = new HashMap<>();

        public LoaderCache() {
        }

        private static class CachedLoaders<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
