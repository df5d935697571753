/*
 * Supplies a PayApi that the module builds from the RetrofitServiceFactory returned by the other
 * provider.
 */
package unnamed;

public final class ProvidedObjectFactory implements InstanceProvider {
    public final ApiServiceFactory module;
    public final InstanceProvider<RetrofitServiceFactory> factoryProvider;

    public ProvidedObjectFactory(ApiServiceFactory apiServiceFactory, InstanceProvider<RetrofitServiceFactory> factoryProvider) {
        this.module = apiServiceFactory;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        // The provider and the module are called on every get, and nothing is cached here. The
        // result goes through a null check before it is returned.
        PayApi apiService = this.module.createThirdService(this.factoryProvider.get());
        ViewUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }
}
