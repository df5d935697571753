package unnamed;

/**
 * A provider held by AppComponent2; CachingProvider.wrap makes one.
 */
public interface Provider2<T> extends InstanceProvider<T>, javax.inject.Provider<T> {
    @Override
    T get();
}
