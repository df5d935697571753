package unnamed;

/**
 * Asks the module for a PreferenceStore on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_PreferenceStoreFactory implements InstanceProvider<PreferenceStore> {
    public final ProvidesModule module;

    public ProvidesModule_PreferenceStoreFactory(ProvidesModule module) {
        this.module = module;
    }

    @Override
    public PreferenceStore get() {
        PreferenceStore result = module.providePreferenceStore();
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
