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
    // provide receives the instance directly; its result is checked for null before it is
    // returned.
    Object result = module.provideRequestManager(instance);
    ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
