/*
 * Produces the gateway RetrofitServiceFactory from two interceptors: each get() pulls a
 * SignInterceptor and a FormBodyJsonInterceptor from their providers and hands both to
 * module.createRetrofitWithJson, whose result passes a null check before it is returned.
 */
package unnamed;

/**
 * Dagger-style factory of the RetrofitServiceFactory of the gateway (createRetrofitWithJson),
 * which builds PayApi; get() asks the module each time.
 */
public final class ApiServiceFactory_CacheFactory implements InstanceProvider<RetrofitServiceFactory> {
    public final ApiServiceFactory module;

    /**
     * Source of the signing interceptor; it is asked once per get(), ahead of the JSON
     * interceptor.
     */
    public final InstanceProvider<? extends SignInterceptor> signInterceptorProvider;

    /**
     * Source of the form-to-JSON interceptor, the second argument of createRetrofitWithJson.
     */
    public final InstanceProvider<? extends FormBodyJsonInterceptor> jsonInterceptorProvider;

    public ApiServiceFactory_CacheFactory(ApiServiceFactory module, InstanceProvider<? extends SignInterceptor> signInterceptorProvider,
                                          InstanceProvider<? extends FormBodyJsonInterceptor> jsonInterceptorProvider) {
        this.module = module;
        this.signInterceptorProvider = signInterceptorProvider;
        this.jsonInterceptorProvider = jsonInterceptorProvider;
    }

    @Override
    public RetrofitServiceFactory get() {
        // Java evaluates arguments left to right, so signInterceptorProvider.get() always runs
        // before jsonInterceptorProvider.get().
        RetrofitServiceFactory instance =
                module.createRetrofitWithJson(signInterceptorProvider.get(), jsonInterceptorProvider.get());
        ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
