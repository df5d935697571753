package unnamed;

/**
 * One download as the app keeps it: where the file comes from and goes to, which game and
 * platform it belongs to, and its last known status. Stored as JSON inside the download engine's
 * mission (DownloadRepository.toMission), so the status is not part of it.
 */
public class DownloadInfo {
    public int gameId;
    public String downloadUrl;
    public String fileName;
    public String md5;
    /** Directory the file is saved in. */
    public String localFilePath;
    /** Download again even when the file exists. */
    public boolean overwrite;
    public boolean enableNotification;
    public transient DownloadStatus downloadStatus;
    /** Game name shown in the lists. */
    public String name;
    /** Game icon URL. */
    public String icon;
    public String versionName;
    public String gamePlatform;
    public String gamePlatformId;
    /** Package (bundle id) of the game the file installs. */
    public String packageId;

    public DownloadInfo() {
    }

    public DownloadInfo(int gameId, String downloadUrl, String fileName, String md5, String localFilePath,
                        boolean overwrite, boolean enableNotification, DownloadStatus downloadStatus,
                        String name, String icon, String versionName, String gamePlatform,
                        String gamePlatformId, String packageId) {
        this.gameId = gameId;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.md5 = md5;
        this.localFilePath = localFilePath;
        this.overwrite = overwrite;
        this.enableNotification = enableNotification;
        this.downloadStatus = downloadStatus;
        this.name = name;
        this.icon = icon;
        this.versionName = versionName;
        this.gamePlatform = gamePlatform;
        this.gamePlatformId = gamePlatformId;
        this.packageId = packageId;
    }

    /**
     * The constructor as compiled Kotlin calls it with default arguments: bit i of mask set means
     * argument i was left out and takes its default (0, false or null).
     */
    public DownloadInfo(int gameId, String downloadUrl, String fileName, String md5, String localFilePath,
                        boolean overwrite, boolean enableNotification, DownloadStatus downloadStatus,
                        String name, String icon, String versionName, String gamePlatform,
                        String gamePlatformId, String packageId, int mask) {
        this((mask & 1) != 0 ? 0 : gameId,
                (mask & (1 << 1)) != 0 ? null : downloadUrl,
                (mask & (1 << 2)) != 0 ? null : fileName,
                (mask & (1 << 3)) != 0 ? null : md5,
                (mask & (1 << 4)) != 0 ? null : localFilePath,
                (mask & (1 << 5)) == 0 && overwrite,
                (mask & (1 << 6)) == 0 && enableNotification,
                (mask & (1 << 7)) != 0 ? null : downloadStatus,
                (mask & (1 << 8)) != 0 ? null : name,
                (mask & (1 << 9)) != 0 ? null : icon,
                (mask & (1 << 10)) != 0 ? null : versionName,
                (mask & (1 << 11)) != 0 ? null : gamePlatform,
                (mask & (1 << 12)) != 0 ? null : gamePlatformId,
                (mask & (1 << 13)) != 0 ? null : packageId);
    }

    @Override
    public String toString() {
        return "DownloadInfo(gameId=" + gameId + ", downloadUrl=" + downloadUrl + ", fileName=" + fileName
                + ", localFilePath=" + localFilePath + ", name=" + name + ", gamePlatform=" + gamePlatform
                + ", packageId=" + packageId + ", downloadStatus=" + downloadStatus + ")";
    }
}
