package unnamed;

import android.content.Context;

/**
 * The app's download setup: DownloadRepository.init fills a Builder and hands it to
 * INSTANCE.init, which passes the engine settings on to DownloadConfig. DIR_PATH_CACHE is the
 * app's storage paths (the "file config").
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /** The storage paths; set when the first Builder is created. */
    public static StoragePaths DIR_PATH_CACHE;

    /** The settings last passed to init; null before. */
    public static Builder settings;

    private AppConfig() {
    }

    public final void init(Builder builder) {
        settings = builder;
        DownloadConfig.savePath = builder.defaultPath;
        DownloadConfig.maxDownloads = builder.maxDownloadRequests;
        DownloadConfig.missionTable = builder.table;
    }

    public static final class Builder {
        public final Context context;
        /** Downloads run in the download service (keep going in the background). */
        public boolean downloadService;
        /** A finished mission may be downloaded again. */
        public boolean allowReDownload;
        /** The folder of missions that name none. */
        public String defaultPath;
        /** The table missions are kept in. */
        public BaseMissionTable table;
        /** How many missions download at once. */
        public int maxDownloadRequests = DownloadConfig.maxDownloads;
        public DownloadInterceptor interceptor;
        public boolean showSuccessNotification;
        public boolean showFailureNotification;

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            if (DIR_PATH_CACHE == null) {
                DIR_PATH_CACHE = new StoragePaths(context);
            }
            return new Builder(context);
        }
    }
}
