/*
 * Supplies AccountApi instances by fetching a RetrofitServiceFactory from retrofitProvider on each
 * get() and passing it to module.createFirstService, so whether calls share one Retrofit setup
 * depends on that provider.
 */
package unnamed;

/** Dagger-style factory of the AccountApi (createFirstService); get() asks the module each time. */
public final class ApiServiceFactory_AccountApiFactory implements InstanceProvider<AccountApi> {
    public final ApiServiceFactory module;

    public final InstanceProvider<? extends RetrofitServiceFactory> retrofitProvider;

    public ApiServiceFactory_AccountApiFactory(ApiServiceFactory module, InstanceProvider<? extends RetrofitServiceFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AccountApi get() {
        // The Retrofit factory is requested before the module runs, once for every AccountApi
        // built.
        AccountApi instance = module.createFirstService(retrofitProvider.get());
        ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
