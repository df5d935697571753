package unnamed;

/**
 * Asks the module for a AuthManager on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_AuthManagerFactory implements InstanceProvider<AuthManager> {
    public final ProvidesModule module;

    public ProvidesModule_AuthManagerFactory(ProvidesModule module) {
        this.module = module;
    }

    @Override
    public AuthManager get() {
        AuthManager result = module.provideAuthManager();
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
