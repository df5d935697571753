package unnamed;

/**
 * Asks the module for a RxBus on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_RxBusFactory implements InstanceProvider<RxBus> {
    public final ProvidesModule module;

    public ProvidesModule_RxBusFactory(ProvidesModule module) {
        this.module = module;
    }

    @Override
    public RxBus get() {
        RxBus result = module.provideRxBus();
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
