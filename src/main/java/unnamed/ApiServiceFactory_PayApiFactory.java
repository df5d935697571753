/*
 * Hands out PayApi instances: get() obtains a RetrofitServiceFactory from retrofitProvider, has
 * module.createThirdService build the PayApi from it, and runs a null check on the result.
 */
package unnamed;

/** Dagger-style factory of the PayApi (createThirdService); get() asks the module each time. */
public final class ApiServiceFactory_PayApiFactory implements InstanceProvider<PayApi> {
    public final ApiServiceFactory module;

    public final InstanceProvider<? extends RetrofitServiceFactory> retrofitProvider;

    public ApiServiceFactory_PayApiFactory(ApiServiceFactory module, InstanceProvider<? extends RetrofitServiceFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PayApi get() {
        // A new RetrofitServiceFactory is requested from the provider on every call, not kept in a
        // field.
        PayApi instance = module.createThirdService(retrofitProvider.get());
        ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
