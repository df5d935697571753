/*
 * Dependency-injection factory that builds a GameDownloadHelper on each get call. It takes a
 * RequestManager and a DownloadManager from their providers and passes both to the module's
 * provides method.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;

public final class GameDownloadHelperProvider implements InstanceProvider {
    public final ProvidesModule downloadHelperModule;
    public final InstanceProvider<RequestManager> downloadConfigProvider;
    public final InstanceProvider<DownloadManager> downloadDbProvider;

    public GameDownloadHelperProvider(ProvidesModule gameDownloadHelperModule, InstanceProvider<RequestManager> downloadConfigProvider, InstanceProvider<DownloadManager> downloadDbProvider) {
        this.downloadHelperModule = gameDownloadHelperModule;
        this.downloadConfigProvider = downloadConfigProvider;
        this.downloadDbProvider = downloadDbProvider;
    }

    @Override
    public Object get() {
        ProvidesModule providesModule = this.downloadHelperModule;
        InstanceProvider<RequestManager> provider = this.downloadConfigProvider;
        InstanceProvider<DownloadManager> downloadDbProvider = this.downloadDbProvider;
        // Both providers are asked for an instance on every call, so whether the helper's
        // dependencies are shared depends on those providers.
        GameDownloadHelper downloadHelper = providesModule.provideGameDownloadHelper(provider.get(), downloadDbProvider.get());
        // The result is checked because the provides method is not declared nullable, as the
        // message states.
        ViewUtils.checkNotNull(downloadHelper, "Cannot return null from a non-@Nullable @Provides method");
        return downloadHelper;
    }
}
