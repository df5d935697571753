/*
 * Builds ApiService2 on demand: every get() takes a RetrofitServiceFactory from retrofitProvider
 * and lets module.createSecondService turn it into the service, so this class holds no instance of
 * its own.
 */
package unnamed;

/** Dagger-style factory of the ApiService2 (createSecondService); get() asks the module each time. */
public final class ApiServiceFactory_ApiServiceFactory implements InstanceProvider<ApiService2> {
    public final ApiServiceFactory module;

    public final InstanceProvider<? extends RetrofitServiceFactory> retrofitProvider;

    public ApiServiceFactory_ApiServiceFactory(ApiServiceFactory module, InstanceProvider<? extends RetrofitServiceFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService2 get() {
        // The module's result goes through ViewUtils.checkNotNull before it is handed out.
        ApiService2 instance = module.createSecondService(retrofitProvider.get());
        ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
