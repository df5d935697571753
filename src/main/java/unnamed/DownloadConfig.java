package unnamed;

import com.fenrelor.core.base.BaseApplication;

/**
 * Settings of the download engine. The app's download setup (AppConfig) sets them before the first
 * download; each has a default.
 */
public final class DownloadConfig {
    /** Probe a URL with HEAD (true) or with a GET whose body is not read. */
    public static boolean headRequest = true;
    /** The folder of missions that name none; null means the app's files dir. */
    public static String savePath;
    /** How often a second a download reports its progress. */
    public static int progressRate = 4;
    /** How many missions download at once. */
    public static int maxDownloads = 3;
    /** The table missions are kept in; none when null. */
    public static BaseMissionTable missionTable;

    private DownloadConfig() {
    }

    public static boolean useHeadRequest() {
        return headRequest;
    }

    public static String defaultSavePath() {
        return savePath != null ? savePath : BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
    }

    public static int progressRatePerSecond() {
        return progressRate;
    }
}
