package unnamed;

/**
 * Asks the module for a RequestManager on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_RequestManagerFactory implements InstanceProvider<RequestManager> {
    public final ProvidesModule module;
    public final InstanceProvider<? extends RequestManager> requestManagerProvider;

    public ProvidesModule_RequestManagerFactory(ProvidesModule module,
            InstanceProvider<? extends RequestManager> requestManagerProvider) {
        this.module = module;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public RequestManager get() {
        RequestManager result = module.provideRequestManager(requestManagerProvider.get());
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
