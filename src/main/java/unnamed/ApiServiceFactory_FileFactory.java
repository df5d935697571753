package unnamed;

/** Dagger-style factory of the RetrofitServiceFactory of the backup host (createBackupRetrofit), which builds AccountApi; get() asks the module each time. */
public final class ApiServiceFactory_FileFactory implements InstanceProvider<RetrofitServiceFactory> {
    public final ApiServiceFactory module;

    public final InstanceProvider<? extends SignInterceptor> signInterceptorProvider;

    public ApiServiceFactory_FileFactory(ApiServiceFactory module, InstanceProvider<? extends SignInterceptor> signInterceptorProvider) {
        this.module = module;
        this.signInterceptorProvider = signInterceptorProvider;
    }

    @Override
    public RetrofitServiceFactory get() {
        RetrofitServiceFactory instance = module.createBackupRetrofit(signInterceptorProvider.get());
        ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
