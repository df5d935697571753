/*
 * Supplies the Retrofit service factory: each get call takes a SignInterceptor from the supplier,
 * passes it to the module's createRetrofit and checks the result with requireNonNull before
 * returning it.
 */
package unnamed;

public final class ProvidesFactory implements InstanceProvider {
    public final ApiServiceFactory module;
    public final Supplier2<SignInterceptor> provider;

    public ProvidesFactory(ApiServiceFactory module, Supplier2<SignInterceptor> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        RetrofitServiceFactory retrofit = module.createRetrofit(this.provider.get());
        ViewUtils.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
