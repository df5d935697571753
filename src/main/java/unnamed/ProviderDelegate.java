package unnamed;

public final class ProviderDelegate implements InstanceProvider {
  public final ProvidesModule module;

  public final TypedProvider<ApiService> provider;

  public ProviderDelegate(ProvidesModule module, TypedProvider<ApiService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    ProvidesModule module = this.module;
    ApiService instance = provider.get();
    // provide receives the instance before the null check, so a null instance reaches provide
    // first and is only rejected afterwards.
    module.provideRequestManager(instance);
    ViewUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
