package unnamed;

/** Dagger-style factory of the RetrofitServiceFactory of the main host (createRetrofit), which builds ApiService2; get() asks the module each time. */
public final class ApiServiceFactory_TaskFactory implements InstanceProvider<RetrofitServiceFactory> {
    public final ApiServiceFactory module;

    public final InstanceProvider<? extends SignInterceptor> signInterceptorProvider;

    public ApiServiceFactory_TaskFactory(ApiServiceFactory module, InstanceProvider<? extends SignInterceptor> signInterceptorProvider) {
        this.module = module;
        this.signInterceptorProvider = signInterceptorProvider;
    }

    @Override
    public RetrofitServiceFactory get() {
        RetrofitServiceFactory instance = module.createRetrofit(signInterceptorProvider.get());
        ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
