/*
 * Supplies an ApiService2 by taking a RetrofitServiceFactory from the provider and passing it to
 * the module. Nothing is cached, so each get call repeats both steps.
 */
package unnamed;

public final class ProvidesFactory2 implements InstanceProvider {

    public final ApiServiceFactory module;
    public final Supplier2<RetrofitServiceFactory> provider;

    public ProvidesFactory2(ApiServiceFactory module, Supplier2<RetrofitServiceFactory> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get()
    {
        ApiService2 service = module.createSecondService(provider.get());
        ViewUtils.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
