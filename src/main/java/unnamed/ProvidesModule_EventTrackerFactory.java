package unnamed;

/**
 * Asks the module for a EventTracker on each get; AppComponent2 wraps it so that happens once.
 */
public final class ProvidesModule_EventTrackerFactory implements InstanceProvider<EventTracker> {
    public final ProvidesModule module;
    public final InstanceProvider<? extends RequestManager> requestManagerProvider;

    public ProvidesModule_EventTrackerFactory(ProvidesModule module,
            InstanceProvider<? extends RequestManager> requestManagerProvider) {
        this.module = module;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public EventTracker get() {
        EventTracker result = module.provideEventTracker(requestManagerProvider.get());
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
