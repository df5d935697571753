package unnamed;

/**
 * Asks the module for a CustomerServiceHelper on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_StoreFactory implements InstanceProvider<CustomerServiceHelper> {
    public final ProvidesModule module;
    public final InstanceProvider<? extends RequestManager> requestManagerProvider;

    public ProvidesModule_StoreFactory(ProvidesModule module,
            InstanceProvider<? extends RequestManager> requestManagerProvider) {
        this.module = module;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public CustomerServiceHelper get() {
        CustomerServiceHelper result = module.provideStore(requestManagerProvider.get());
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
