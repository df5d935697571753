/*
 * Provider that builds a RetrofitServiceFactory through the module, passing it interceptors taken
 * from the two interceptor providers.
 */
package unnamed;

import javax.inject.Provider;

public final class CreateRetrofitWithJsonFactory implements Provider {
  public final ApiServiceFactory module;

  public final Provider<SignInterceptor> signInterceptorProvider;

  public final Provider<FormBodyJsonInterceptor> formBodyJsonInterceptorProvider;

  public CreateRetrofitWithJsonFactory(
      ApiServiceFactory module,
      Provider<SignInterceptor> signInterceptorProvider,
      Provider<FormBodyJsonInterceptor> formBodyJsonInterceptorProvider) {
    this.module = module;
    this.signInterceptorProvider = signInterceptorProvider;
    this.formBodyJsonInterceptorProvider = formBodyJsonInterceptorProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked again on every get, so whether interceptors are shared depends on
    // how those providers are scoped.
    RetrofitServiceFactory retrofitServiceFactory =
        module.createRetrofitWithJson(signInterceptorProvider.get(), formBodyJsonInterceptorProvider.get());
    // A null from the module is rejected here with this message instead of being returned.
    ViewUtils.checkNotNull(
        retrofitServiceFactory,
        "Cannot return null from a non-@Nullable @Provides method");
    return retrofitServiceFactory;
  }
}
