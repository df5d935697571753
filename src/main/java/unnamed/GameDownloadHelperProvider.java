package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;

/**
 * Each get builds a new GameDownloadHelper, reading config and database from their providers every
 * time.
 */
public final class GameDownloadHelperProvider implements InstanceProvider {
    public final ProvidesModule downloadHelperModule;
    public final InstanceProvider<DownloadConfig> downloadConfigProvider;
    public final InstanceProvider<DownloadDatabase> downloadDbProvider;

    public GameDownloadHelperProvider(ProvidesModule gameDownloadHelperModule, InstanceProvider<DownloadConfig> downloadConfigProvider, InstanceProvider<DownloadDatabase> downloadDbProvider) {
        this.downloadHelperModule = gameDownloadHelperModule;
        this.downloadConfigProvider = downloadConfigProvider;
        this.downloadDbProvider = downloadDbProvider;
    }

    @Override
    public Object get() {
        ProvidesModule providesModule = this.downloadHelperModule;
        InstanceProvider<DownloadConfig> provider = this.downloadConfigProvider;
        InstanceProvider<DownloadDatabase> downloadDbProvider = this.downloadDbProvider;
        GameDownloadHelper downloadHelper = providesModule.provideGameDownloadHelper(provider.get(), downloadDbProvider.get());
        // A null from the module is rejected here rather than passed on.
        ViewUtils.checkNotNull(downloadHelper, "Cannot return null from a non-@Nullable @Provides method");
        return downloadHelper;
    }
}
