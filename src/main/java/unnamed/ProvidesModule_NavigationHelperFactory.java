package unnamed;

/**
 * Asks the module for a NavigationHelper on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_NavigationHelperFactory implements InstanceProvider<NavigationHelper> {
    public final ProvidesModule module;

    public ProvidesModule_NavigationHelperFactory(ProvidesModule module) {
        this.module = module;
    }

    @Override
    public NavigationHelper get() {
        NavigationHelper result = module.provideNavigationHelper();
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
