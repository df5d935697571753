/*
 * Provider that gets a DownloadManager from ProvidesModule and refuses to hand out null.
 */
package unnamed;

public final class ProvidesNonNullFactory implements InstanceProvider {
    public final ProvidesModule provider;

    public ProvidesNonNullFactory(ProvidesModule provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        DownloadManager result = provider.provideDownloadManager();
        // A null result fails with this message instead of being returned.
        ViewUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
