/*
 * Makes a factory's first get result computed once and then shared. wrap rejects null, avoids
 * double wrapping and adapts a javax.inject.Provider. get uses double-checked locking on the
 * volatile instance field and then drops the factory.
 */
package unnamed;

/**
 * Scoped provider: asks the wrapped factory once, under a lock, and returns that same instance on
 * every later get.
 */
public final class CachingProvider<T> implements Provider2<T> {
    /**
     * A sentinel that no factory result can equal, so a null returned by the factory is cached too
     * and never asked for again.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile InstanceProvider<? extends T> factory;
    private volatile Object instance = UNINITIALIZED;

    private CachingProvider(InstanceProvider<? extends T> factory) {
        this.factory = factory;
    }

    public static <T> Provider2<T> wrap(InstanceProvider<? extends T> factory) {
        if (factory == null) {
            throw new NullPointerException();
        }
        // An already caching provider is returned as it is, so wrapping twice adds no second cache
        // layer.
        if (factory instanceof CachingProvider) {
            return (CachingProvider<T>) factory;
        }
        return new CachingProvider<>(factory);
    }

    public static <T> Provider2<T> wrap(final javax.inject.Provider<? extends T> provider) {
        if (provider instanceof Provider2) {
            return wrap((InstanceProvider<? extends T>) provider);
        }
        if (provider == null) {
            throw new NullPointerException();
        }
        return new CachingProvider<>(new InstanceProvider<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, since another thread may have stored the instance
                // after the first check.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    instance = result;
                    // the factory is not needed any more
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
